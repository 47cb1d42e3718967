package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper picks for a "layout-ar" tag: the same views as ActivityAboutUsBinding.
 */
public class ActivityAboutUsRtlBinding extends ActivityAboutUsBinding {
    public ActivityAboutUsRtlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
