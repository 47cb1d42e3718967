package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper picks for a "layout-ar" tag: the same views as FragmentWhatsappImageBinding.
 */
public class FragmentWhatsappImageRtlBinding extends FragmentWhatsappImageBinding {
    public FragmentWhatsappImageRtlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
