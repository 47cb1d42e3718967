/*
 * Sets up app-wide state when the process starts: multidex support, ad SDK initialization, a
 * messaging topic subscription, the stored UI language, and the default notification channel.
 * onCreate runs these in order, reading the language from LanguageStore and applying it to the
 * app's resources.
 */
package com.cd.statussaver;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.util.LanguageStore;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

public class MyApplication extends Application {

    LanguageStore localeHelper;

    /**
     * Applies a language code to the application's Resources configuration. An empty code falls
     * back to "en", and a null code would throw at the equals call.
     */
    public void setAppLocale(String localeCode)
    {
        if (localeCode.equals(""))
        {
            localeCode = "en";
        }
        Log.d("Support",""+localeCode);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = new Locale(localeCode);
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, dm);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    public void createDefaultChannel() {

        // Notification channels exist only from API 26 (O), so this block is skipped on older
        // devices. MyFirebaseMessagingService posts its notifications to this channel's id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager nManager = getSystemService(NotificationManager.class);
            nManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);


        FirebaseMessaging.getInstance().subscribeToTopic("all");

        localeHelper = new LanguageStore(getApplicationContext());
        setAppLocale(localeHelper.getLanguage());
        createDefaultChannel();

    }
}
