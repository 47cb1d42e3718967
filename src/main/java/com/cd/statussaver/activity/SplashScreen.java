/*
 * Decides when to leave the splash for MainActivity. onCreate sets up the update manager and, on
 * API 21 and above, asks for update info; an available immediate update starts the update flow
 * under request code 101, and onActivityResult reads its outcome. onResume restarts the flow when
 * an update is already in progress. Every route to MainActivity goes through startMainActivity's
 * delayed start.
 */
package com.cd.statussaver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.LanguageStore;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.Locale;

/**
 * Starts an immediate in-app update check, then opens MainActivity after a one-second delay. A
 * success without an update, a failure, a flow that cannot start, and the listed flow results all
 * end in startMainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Passed as the host activity to startUpdateFlowForResult, so it must be set before
     * checkForAppUpdate runs.
     */
    SplashScreen activity;
    Context context;
    AppUpdateManager appUpdateManager;
    LanguageStore languageStore;

    /**
     * Posts the start to the calling thread's looper after 1000 ms; this method does not finish
     * the splash.
     */
    public void startMainActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
            }
        }, 1000);
    }

    public void setLocale(String lang) {
        // An empty stored language falls back to "en" before the locale is built.
        if (lang.equals("")) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Only an available update that allows the IMMEDIATE type starts the flow; any other info goes
     * straight to startMainActivity. An exception thrown while asking for the info is printed, and
     * no route to MainActivity follows from it.
     */
    public void checkForAppUpdate() {
        try {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            // Request code 101 ties this flow to the check in onActivityResult.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    activity,
                                    101
                            );
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // If the flow's intent cannot be sent, the app continues to
                            // MainActivity.
                            startMainActivity();
                        }
                    } else {
                        startMainActivity();
                    }
                }
            });
            // A failed info request still leads to MainActivity.
            appUpdateInfoTask.addOnFailureListener(exception -> {
                exception.printStackTrace();
                startMainActivity();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 101 are handled; OK, cancelled and the in-app update failure
        // each log and continue to MainActivity.
        if (requestCode == 101) {
            switch (resultCode) {
                case RESULT_OK:
                    Log.e("Update", "Update Success " + resultCode);
                    startMainActivity();
                    break;
                case RESULT_CANCELED:
                    Log.e("Update", "Update flow failed! Result code: " + resultCode);
                    startMainActivity();
                    break;
                // in-app update failed
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    Log.e("Update", "In App Update Failed! Result code: " + resultCode);
                    startMainActivity();
                    break;
                // Any other result code is ignored and does not navigate.
                default:
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        activity = this;
        context = this;

        appUpdateManager = AppUpdateManagerFactory.create(this);
        languageStore = new LanguageStore(activity);

        // The update check, and with it each call path to startMainActivity in this class, runs
        // only from API 21 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkForAppUpdate();
        }
        setLocale(languageStore.getLanguage());
        AppUtils.checkForUpdate(getApplicationContext());
    }

    /**
     * Each resume re-reads the stored language and asks again for update info; only an update
     * already in progress, as when the user returns during an immediate update, restarts the flow
     * under the same request code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        languageStore = new LanguageStore(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                        @Override
                        public void onSuccess(AppUpdateInfo appUpdateInfo) {

                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                try {
                                    appUpdateManager.startUpdateFlowForResult(
                                            appUpdateInfo,
                                            AppUpdateType.IMMEDIATE,
                                            activity,
                                            101
                                    );
                                } catch (IntentSender.SendIntentException e) {
                                    Log.e("Update", e.getMessage());
                                }
                            }
                        }
                    });
        }
    }
}
