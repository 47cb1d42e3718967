/*
 * Opens the AppLinkActivity screen on the shared activity_snack_video layout, titled
 * funimate_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class FunimateActivity extends AppLinkActivity {
    public FunimateActivity() {
        super(R.layout.activity_snack_video, R.string.funimate_app_name);
    }
}
