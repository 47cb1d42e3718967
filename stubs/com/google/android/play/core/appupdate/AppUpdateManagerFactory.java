// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt). The store
// reports no update; only a test's own call sets availability to another value.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManagerFactory {
    public static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    /** The update manager. */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
