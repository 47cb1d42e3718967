/*
 * Binds layout activity_sharechat with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_sharechat.
 */
public class ActivitySharechatBinding extends BaseBinding {
    public ActivitySharechatBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
