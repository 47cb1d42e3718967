/*
 * Binds layout activity_webview with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_webview.
 */
public class ActivityWebviewBinding extends BaseBinding {
    public ActivityWebviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
