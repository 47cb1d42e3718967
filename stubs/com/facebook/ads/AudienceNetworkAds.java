// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt): no ads are served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
