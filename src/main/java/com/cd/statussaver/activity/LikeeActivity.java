/*
 * Opens the AppLinkActivity screen on layout activity_likee, titled likee_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class LikeeActivity extends AppLinkActivity {
    public LikeeActivity() {
        super(R.layout.activity_likee, R.string.likee_app_name);
    }
}
