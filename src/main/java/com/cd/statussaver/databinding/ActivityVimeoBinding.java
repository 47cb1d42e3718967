/*
 * Binds layout activity_vimeo with no view fields, so all of its behaviour comes from BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_vimeo.
 */
public class ActivityVimeoBinding extends BaseBinding {
    public ActivityVimeoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
