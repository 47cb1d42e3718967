package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper picks for a "layout-ar" tag: the same views as ItemsWhatsappViewBinding.
 */
public class ItemsWhatsappViewRtlBinding extends ItemsWhatsappViewBinding {
    public ItemsWhatsappViewRtlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
