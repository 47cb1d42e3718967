/*
 * Adds no views of its own: the constructor only hands the binding component and inflated root to
 * BaseBinding, and the right-to-left variant extends it unchanged.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout fragment_whatsapp_image.
 */
public class FragmentWhatsappImageBinding extends BaseBinding {
    public FragmentWhatsappImageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
