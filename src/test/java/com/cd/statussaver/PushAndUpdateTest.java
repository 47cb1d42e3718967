/*
 * Drives the push-message service and the splash screen's update check under Robolectric. push
 * feeds a data map to MyFirebaseMessagingService and collects the local "new_notification"
 * broadcasts it causes, while posted counts the shown notifications. The tests then read those
 * notifications, their pending intents and the activities started.
 * AppUpdateManagerFactory.availability is static state that tests set and the After method resets,
 * so each test starts with no update in the store.
 */
package com.cd.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cd.statussaver.activity.MainActivity;
import com.cd.statussaver.activity.SplashScreen;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushAndUpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * setupService also runs the service's onCreate, so the service is ready before the first
     * message arrives.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    @After
    public void storeHasNoUpdate() {
        // The field is static, so without this reset an available update would carry into later
        // tests.
        AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    private List<Intent> push(Map<String, String> data) {
        List<Intent> broadcasts = new ArrayList<>();
        // A fresh receiver is registered on each call, so the returned list holds only the
        // broadcasts that follow this push.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("new_notification"));
        Bundle bundle = new Bundle();
        data.forEach(bundle::putString);
        service.onMessageReceived(new RemoteMessage(bundle));
        // Idling the main looper delivers the local broadcast and any posted work before the list
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return broadcasts;
    }

    private int posted() {
        return shadowOf(notifications).getAllNotifications().size();
    }

    @Test
    public void aMessageIsShownOnTheDefaultChannelAndAnnounced() {
        // A shown message sends one broadcast; its notification takes the title and body from the
        // data map and uses default_channel.
        assertEquals(1, push(Map.of("title", "New videos", "body", "Ten new clips")).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New videos", shadowOf(notification).getContentTitle().toString());
        assertEquals("Ten new clips", shadowOf(notification).getContentText().toString());
        assertEquals("default_channel", notification.getChannelId());
        // Nothing is asserted after onNewToken, so this step only requires the call not to throw.
        service.onNewToken("token");
    }

    @Test
    public void messageActionsDecideWhatIsPosted() {
        push(Map.of("action", "URL", "url", "https://example.com/news"));
        // A URL action posts a notification whose tap intent views the given address.
        Intent view = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());

        // With no update available, a VersionUpdate push starts no activity; once availability is
        // set, the same push opens the store page for this package.
        Map<String, String> update = Map.of("action", "URL", "subaction", "VersionUpdate", "url", "https://example.com");
        push(update);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_AVAILABLE;
        push(update);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // The VersionUpdate pushes and the CONFIG push post nothing, so the count is still 1 from
        // the first URL push; an empty map then posts a second notification but sends no
        // broadcast.
        push(Map.of("action", "CONFIG"));
        assertEquals(1, posted());
        assertEquals(0, push(Map.of()).size());
        assertEquals(2, posted());
    }

    /** The update flow that the splash started; the store page may open beside it. */
    private ShadowActivity.IntentForResult updateFlow(SplashScreen splash) {
        // Skips other activities started for a result until it reaches request code 101; when the
        // queue runs out the call returns null, and reading requestCode then fails the test.
        ShadowActivity.IntentForResult flow;
        do {
            flow = shadowOf(splash).getNextStartedActivityForResult();
        } while (flow.requestCode != 101);
        return flow;
    }

    /**
     * Advances the clock one second, past the splash delay, then skips started intents without a
     * component, such as a store page, and returns the first screen class, or null if none.
     */
    private String afterSplashDelay(SplashScreen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void anAvailableUpdateRunsTheFlowBeforeHome() {
        AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_AVAILABLE;
        // Results OK, CANCELED and 1 let the splash go on to MainActivity once the flow returns;
        // result 2 keeps it where it is.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED, 1, 2}) {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ShadowActivity.IntentForResult flow = updateFlow(splash);
            // Before the flow returns, the delay alone opens no screen.
            assertNull(afterSplashDelay(splash));
            shadowOf(splash).receiveResult(flow.intent, result, null);
            assertEquals("result " + result, result == 2 ? null : MainActivity.class.getName(), afterSplashDelay(splash));
        }
    }

    @Test
    public void anUpdateInProgressIsResumed() {
        // An update already in progress is resumed through the same request-code-101 flow, and
        // home still opens after the delay without any result being sent.
        AppUpdateManagerFactory.availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        updateFlow(splash);
        assertEquals(MainActivity.class.getName(), afterSplashDelay(splash));
    }
}
