// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt): asks the
// store about updates and starts the update flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    /** The update information, as AppUpdateManagerFactory.availability says. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(AppUpdateManagerFactory.availability), null);
    }

    /** Starts the update flow: the store app's page, for a result with the given request code. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())).setPackage("com.android.vending"), requestCode);
        return true;
    }
}
