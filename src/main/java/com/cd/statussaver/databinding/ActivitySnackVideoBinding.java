/*
 * Holds the views of the activity_snack_video layout that several screens share: back and help
 * buttons, the link field with its paste, download and open-app buttons, a banner container and
 * the included guide. Each is found once by id on the root after BaseBinding has tagged it.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout activity_snack_video, with the views its screen uses.
 */
public class ActivitySnackVideoBinding extends BaseBinding {
    public final Button backButton;
    public final ImageView appIcon;
    public final TextView appTitle;
    public final Button helpButton;
    public final EditText urlInput;
    public final Button pasteButton;
    public final Button downloadButton;
    public final Button openAppButton;
    public final LayoutHowToBinding guideLayout;
    public final FrameLayout bannerContainer;

    public ActivitySnackVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.backButton);
        appIcon = root.findViewById(R.id.appIcon);
        appTitle = root.findViewById(R.id.appTitle);
        helpButton = root.findViewById(R.id.helpButton);
        urlInput = root.findViewById(R.id.urlInput);
        pasteButton = root.findViewById(R.id.pasteButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        openAppButton = root.findViewById(R.id.openAppButton);
        // The included guide gets its own LayoutHowToBinding on the guideLayout view, built
        // directly with the same component rather than through the mapper.
        guideLayout = new LayoutHowToBinding(component, root.findViewById(R.id.guideLayout));
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
