/*
 * Binds layout activity_likee with no view fields, so all of its behaviour comes from BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_likee.
 */
public class ActivityLikeeBinding extends BaseBinding {
    public ActivityLikeeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
