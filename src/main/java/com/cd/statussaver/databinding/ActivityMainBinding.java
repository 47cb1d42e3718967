/*
 * Holds the home layout's views: an ad container, the app grid's recyclerView and six text items,
 * each found once by id on the root after BaseBinding has tagged it.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout activity_main, with the views its screen uses.
 */
public class ActivityMainBinding extends BaseBinding {
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final TextView rvGallery;
    public final TextView rvLanguage;
    public final TextView rvAbout;
    public final TextView rvShareApp;
    public final TextView rvRateApp;
    public final TextView rvMoreApp;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for any id the layout lacks, so in that case the field is null
        // instead of failing here.
        adContainer = root.findViewById(R.id.adContainer);
        recyclerView = root.findViewById(R.id.recyclerView);
        rvGallery = root.findViewById(R.id.rvGallery);
        rvLanguage = root.findViewById(R.id.rvLanguage);
        rvAbout = root.findViewById(R.id.rvAbout);
        rvShareApp = root.findViewById(R.id.rvShareApp);
        rvRateApp = root.findViewById(R.id.rvRateApp);
        rvMoreApp = root.findViewById(R.id.rvMoreApp);
    }
}
