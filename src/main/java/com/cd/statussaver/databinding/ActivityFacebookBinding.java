/*
 * Binds layout activity_facebook; it exposes no view fields, so its views are found on the root
 * directly.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_facebook.
 */
public class ActivityFacebookBinding extends BaseBinding {
    public ActivityFacebookBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
