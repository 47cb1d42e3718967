/*
 * Opens the AppLinkActivity screen on layout activity_sharechat, titled with string
 * sharechat_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class ShareChatActivity extends AppLinkActivity {
    public ShareChatActivity() {
        super(R.layout.activity_sharechat, R.string.sharechat_app_name);
    }
}
