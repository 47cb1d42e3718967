/*
 * Gathers the app's shared helpers: download folders under the public Downloads directory, queuing
 * files with DownloadManager, a progress dialog, toasts, and intents that open the store, share
 * the app or launch another app. The folder paths are fixed when the class loads, and
 * downloadFolders, createFolders and downloadFile all build on them. The completion receiver and
 * the progress dialog are static, so every caller shares them. Only isNetworkConnected needs an
 * instance, built around the context it checks.
 */
package com.cd.statussaver.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.allinone.video.downloader.allvideodownloader.R;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.File;

public class AppUtils {
    /**
     * Computed once at class load. Every folder path ends in a slash, so downloadFile can append a
     * file name directly.
     */
    private static final String ROOT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StatusSaver/";
    /**
     * These fields are public and not final; downloadFolders reads their current values on each
     * call.
     */
    public static String tiktokPath = ROOT_PATH + "TikTok/";
    public static String rizzlePath = ROOT_PATH + "Rizzle/";
    public static String redditPath = ROOT_PATH + "Reddit/";
    public static String soundCloudPath = ROOT_PATH + "SoundCloud/";

    /**
     * Registered by each download screen while it lives: toasts when DownloadManager finishes.
     */
    public static BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checking the action keeps any other broadcast delivered to this receiver from
            // producing the toast.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                showToast(context, context.getString(R.string.download_complete));
            }
        }
    };

    /**
     * The one progress dialog, shared by every screen.
     */
    private static ProgressDialog progressDialog;

    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String[] downloadFolders() {
        return new String[]{tiktokPath, rizzlePath, redditPath, soundCloudPath};
    }

    public static void createFolders() {
        for (String folder : downloadFolders()) {
            // mkdirs also creates missing parents, and its boolean result is ignored, so calling
            // this when the folders already exist does nothing.
            new File(folder).mkdirs();
        }
    }

    /**
     * Queues the url with DownloadManager, saved as folder + fileName.
     */
    public static void downloadFile(String url, String folder, Context context, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // The system notification stays visible while the file downloads and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The folder and name are concatenated, not joined, so the folder must end with a
        // separator as the path fields do; tiktokPath with "a.mp4" gives
        // .../StatusSaver/TikTok/a.mp4.
        request.setDestinationUri(Uri.fromFile(new File(folder + fileName)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void showProgress(Context context) {
        // Dismissing first makes a second call replace the dialog instead of leaving the earlier
        // one on screen with no reference left to close it.
        hideProgress(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.downloadin_video));
        progressDialog.show();
    }

    public static void hideProgress(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next showProgress
        // always builds a fresh dialog on its own context.
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the installed app, or its store page when it is not installed.
     */
    public static void launchOrInstallApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case the store page opens instead.
        if (intent == null) {
            intent = storeIntent(packageName);
        }
        context.startActivity(intent);
    }

    public static void openDeveloperPage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + activity.getString(R.string.developer_name))));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(storeIntent(activity.getPackageName()));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getAppName(activity)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, getAppName(activity)));
    }

    /**
     * Asks the store whether an update is available, and opens the app's store page if so.
     */
    public static void checkForUpdate(Context context) {
        // The lookup is asynchronous, and only success is handled, so nothing happens when the
        // store gives no answer.
        AppUpdateManagerFactory.create(context).getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the store
                // page.
                context.startActivity(storeIntent(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private static Intent storeIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
