/*
 * Opens the AppLinkActivity screen on the shared activity_snack_video layout, titled
 * pinterest_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class PinterestActivity extends AppLinkActivity {
    public PinterestActivity() {
        super(R.layout.activity_snack_video, R.string.pinterest_app_name);
    }
}
