/*
 * Holds the about layout's name and version text views, each looked up once from the root after
 * BaseBinding has tagged it and requested a rebind.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout activity_about_us, with the views its screen uses.
 */
public class ActivityAboutUsBinding extends BaseBinding {
    public final TextView appName;
    public final TextView versionText;

    public ActivityAboutUsBinding(DataBindingComponent component, View root) {
        super(component, root);
        appName = root.findViewById(R.id.appName);
        versionText = root.findViewById(R.id.versionText);
    }
}
