/*
 * Adds no view fields: construction passes the component and root straight to BaseBinding, and
 * ItemUserListRtlBinding reuses this class unchanged.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout item_user_list.
 */
public class ItemUserListBinding extends BaseBinding {
    public ItemUserListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
