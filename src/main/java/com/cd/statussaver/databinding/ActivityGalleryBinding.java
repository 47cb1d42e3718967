/*
 * Gives the gallery screen its recyclerView, looked up once from the root after BaseBinding has
 * tagged it.
 */
package com.cd.statussaver.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout activity_gallery, with the views its screen uses.
 */
public class ActivityGalleryBinding extends BaseBinding {
    public final RecyclerView recyclerView;

    public ActivityGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
        // This field stays null if the layout has no view with this id.
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
