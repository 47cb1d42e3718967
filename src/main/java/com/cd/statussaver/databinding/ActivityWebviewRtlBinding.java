package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper picks for a "layout-ar" tag: the same views as ActivityWebviewBinding.
 */
public class ActivityWebviewRtlBinding extends ActivityWebviewBinding {
    public ActivityWebviewRtlBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
