/*
 * Checks the launch path. startApp builds the splash screen, lets one second of clock pass,
 * follows the intent the splash starts to MainActivity and lets the home screen settle. The test
 * then inspects what home built. startApp is public and static so that StartApp and HomeTest can
 * start from the same point.
 */
package com.cd.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.activity.MainActivity;
import com.cd.statussaver.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as the launcher does and returns the home screen it reaches. */
    public static MainActivity startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idling one second of clock runs the splash's delayed work, which starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the splash's own intent, so it receives the same extras as on a real
        // launch.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void splashLeadsToHomeWithTilesAndMenuRows() {
        MainActivity home = startApp();

        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Thirteen tiles, one per screen in HomeTest's tile list; a child count above zero shows
        // the grid was laid out and not only filled.
        assertEquals(13, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() > 0);
        for (int id : new int[]{R.id.rvGallery, R.id.rvLanguage, R.id.rvAbout, R.id.rvShareApp, R.id.rvRateApp, R.id.rvMoreApp}) {
            assertTrue(home.findViewById(id).hasOnClickListeners());
        }
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The default notification channel must already exist once home is up, before any push
        // arrives.
        assertNotNull(notifications.getNotificationChannel("default_channel"));
    }
}
