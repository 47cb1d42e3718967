/*
 * Receives Firebase Cloud Messaging messages and turns their data payload into a system
 * notification, or into an update check for some URL messages. onMessageReceived hands the data
 * map to showNotification. That method reads title, body, action, subaction and url, picks the
 * intent to open, and posts the notification. A non-empty payload also sends a local broadcast so
 * in-app listeners can react.
 */
package com.cd.statussaver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.util.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> params = remoteMessage.getData();
        // Both branches show a notification; only a non-empty data map also sends the local
        // broadcast.
        if (params.size() > 0) {
            showNotification(params);
            broadcastNewNotification();
        } else {
            showNotification(params);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    // Lets in-app listeners know that a new notification arrived
    private void broadcastNewNotification() {

        // LocalBroadcastManager delivers this only within the app's own process, to receivers
        // registered for the "new_notification" action.
        Intent intent = new Intent("new_notification");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private void showNotification(Map<String, String> params) {
        // Any exception below lands in the empty catch, so that message then produces no
        // notification and no error is reported.
        try {
            String title = params.get("title");
            String body = params.get("body");
            String action = params.get("action");
            String subaction = "";
            // Switching on a null String throws, so a missing action becomes "" and takes the
            // default branch, which opens the app.
            if (action == null) {
                action = "";
            }
            subaction = params.get("subaction");
            if (subaction == null) {
                subaction = "";
            }
            Intent intent = null;
            switch (action) {
                // CONFIG messages return here without showing anything.
                case "CONFIG":
                    return;
                case "URL":

                    intent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(params.get("url")));
                    // A URL message whose subaction is VersionUpdate, matched ignoring case, runs
                    // the update check and returns before posting, so the view intent built above
                    // goes unused.
                    if (subaction.equalsIgnoreCase("VersionUpdate")) {
                        AppUtils.checkForUpdate(getApplicationContext());
                        return;
                    }
                    break;
                // Any other action opens the app.
                default:
                    intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    break;


            }

            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above the target when the target is
            // already in the task, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This channel uses app_name as both id and name. The builder below posts to
                // default_notification_channel_id, which is the channel
                // MyApplication.createDefaultChannel registers.
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                notificationManager.createNotificationChannel(notificationChannel);
            }
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher_round)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            // A random id from 1 to 9999 keeps a new notification from replacing earlier ones
            // unless two draws happen to match.
            notificationManager.notify(randomInt(1, 9999), notificationBuilder.build());
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns a value in [min, max]. nextInt(max - min + 1) gives 0 to max - min, and then min is
     * added. With 1 and 9999, that is nextInt(9999), giving 0 to 9998, shifted to 1 to 9999. max
     * must be at least min, or nextInt gets a non-positive bound and throws.
     */
    public int randomInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }
}
