// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt): a banner that
// never fills, so it stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
        setVisibility(GONE);
    }
}
