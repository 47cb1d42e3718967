/*
 * Adds no view fields: construction passes the component and root straight to BaseBinding, and
 * ItemDownloadRtlBinding reuses this class unchanged.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout item_download.
 */
public class ItemDownloadBinding extends BaseBinding {
    public ItemDownloadBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
