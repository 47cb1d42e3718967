/*
 * Binds layout activity_fragmentloader with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout activity_fragmentloader.
 */
public class ActivityFragmentloaderBinding extends BaseBinding {
    public ActivityFragmentloaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
