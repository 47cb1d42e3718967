// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt): what the
// store says about an update.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    /** One of the UpdateAvailability values. */
    public int updateAvailability() {
        return availability;
    }

    /** Whether an update of this type is allowed: an immediate one, when one is available. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return availability == UpdateAvailability.UPDATE_AVAILABLE && updateType == AppUpdateType.IMMEDIATE;
    }
}
