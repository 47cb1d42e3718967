/*
 * Opens the AppLinkActivity screen on the shared activity_snack_video layout, titled moj_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class MojActivity extends AppLinkActivity {
    public MojActivity() {
        super(R.layout.activity_snack_video, R.string.moj_app_name);
    }
}
