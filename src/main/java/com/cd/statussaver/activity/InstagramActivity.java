/*
 * Opens the AppLinkActivity screen on layout activity_instagram, titled with string
 * insta_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class InstagramActivity extends AppLinkActivity {
    public InstagramActivity() {
        super(R.layout.activity_instagram, R.string.insta_app_name);
    }
}
