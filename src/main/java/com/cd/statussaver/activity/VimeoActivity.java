/*
 * Opens the AppLinkActivity screen on layout activity_vimeo, titled vimeo_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class VimeoActivity extends AppLinkActivity {
    public VimeoActivity() {
        super(R.layout.activity_vimeo, R.string.vimeo_app_name);
    }
}
