/*
 * Binds layout activity_instagram with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_instagram.
 */
public class ActivityInstagramBinding extends BaseBinding {
    public ActivityInstagramBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
