// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt): a load failure.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
