package com.cd.statussaver.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.allinone.video.downloader.allvideodownloader.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class AdHelper {

    /**
     * Adds a banner for the banner placement to the container and loads it.
     */
    public static void loadBannerAd(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_placement_banner_id), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
