/*
 * Holds the views of activity_tik_tok: back and help buttons, the link field with its paste,
 * download, downloadNow and open-app buttons, a banner container and the included how-to guide,
 * each found once by id on the root.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout activity_tik_tok, with the views its screen uses.
 */
public class ActivityTikTokBinding extends BaseBinding {
    public final Button backButton;
    public final Button helpButton;
    public final EditText urlInput;
    public final Button pasteButton;
    public final Button downloadButton;
    public final Button downloadNowButton;
    public final Button openAppButton;
    public final LayoutHowToBinding howToLayout;
    public final FrameLayout bannerContainer;

    public ActivityTikTokBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.backButton);
        helpButton = root.findViewById(R.id.helpButton);
        urlInput = root.findViewById(R.id.urlInput);
        pasteButton = root.findViewById(R.id.pasteButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        downloadNowButton = root.findViewById(R.id.downloadNowButton);
        openAppButton = root.findViewById(R.id.openAppButton);
        // The how-to include is wrapped in its own LayoutHowToBinding, built directly with the
        // same component instead of through the mapper.
        howToLayout = new LayoutHowToBinding(component, root.findViewById(R.id.howToLayout));
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
