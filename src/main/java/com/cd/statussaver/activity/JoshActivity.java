/*
 * Opens the AppLinkActivity screen on layout activity_josh, titled josh_app_name.
 */
package com.cd.statussaver.activity;

import com.allinone.video.downloader.allvideodownloader.R;

public class JoshActivity extends AppLinkActivity {
    public JoshActivity() {
        super(R.layout.activity_josh, R.string.josh_app_name);
    }
}
