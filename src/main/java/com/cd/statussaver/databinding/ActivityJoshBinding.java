/*
 * Binds layout activity_josh with no view fields, so all of its behaviour comes from BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_josh.
 */
public class ActivityJoshBinding extends BaseBinding {
    public ActivityJoshBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
