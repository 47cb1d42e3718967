/*
 * Opens the AppLinkActivity screen on the shared activity_snack_video layout, titled
 * snack_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class SnackVideoActivity extends AppLinkActivity {
    public SnackVideoActivity() {
        super(R.layout.activity_snack_video, R.string.snack_app_name);
    }
}
