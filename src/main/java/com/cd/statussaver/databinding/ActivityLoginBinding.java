/*
 * Binds layout activity_login with no view fields, so all of its behaviour comes from BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_login.
 */
public class ActivityLoginBinding extends BaseBinding {
    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
