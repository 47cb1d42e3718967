/*
 * Binds layout activity_full_view with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_full_view.
 */
public class ActivityFullViewBinding extends BaseBinding {
    public ActivityFullViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
