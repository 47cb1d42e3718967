/*
 * Binds layout fragment_history with no view fields, so all of its behaviour comes from
 * BaseBinding.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout fragment_history.
 */
public class FragmentHistoryBinding extends BaseBinding {
    public FragmentHistoryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
