/*
 * Finds the row's fileName text view once, at construction, so holders read it from a final field
 * instead of searching the row again.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout items_whatsapp_view, with the views its screen uses.
 */
public class ItemsWhatsappViewBinding extends BaseBinding {
    public final TextView fileName;

    public ItemsWhatsappViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById gives null if the root holds no view with this id.
        fileName = root.findViewById(R.id.fileName);
    }
}
