// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt): the result
// code of an update flow that failed.
package com.google.android.play.core.install.model;

public class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;
}
