/*
 * Opens the AppLinkActivity screen on layout activity_facebook, titled with string
 * facebook_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class FacebookActivity extends AppLinkActivity {
    public FacebookActivity() {
        super(R.layout.activity_facebook, R.string.facebook_app_name);
    }
}
