/*
 * Opens the AppLinkActivity screen on the shared activity_snack_video layout, titled
 * tumbler_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class TumblerActivity extends AppLinkActivity {
    public TumblerActivity() {
        super(R.layout.activity_snack_video, R.string.tumbler_app_name);
    }
}
