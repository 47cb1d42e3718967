/*
 * Exercises the home screen end to end under Robolectric: the tile grid, storage-permission
 * requests and their codes, links shared in or copied to the clipboard, the language sheet, the
 * gallery and WhatsApp lists, the menu rows and double back. Helpers start home (granting storage
 * first if asked), deliver shared text, read the next intent the application started and reduce it
 * to a bare class name. Started activities wait in the application shadow's queue, so startHome
 * empties it and each step then reads only what it started itself.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.MyApplication;
import com.cd.statussaver.StartTest;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.LanguageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both storage permissions, in the order the permission answers below pair with their results.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private MainActivity startHome(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        MainActivity home = StartTest.startApp();
        // Drops intents queued during startup, so later reads see only what the test's own action
        // started.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    private MainActivity shareText(String text) {
        shadowOf(app).grantPermissions(STORAGE);
        // Each call builds a new MainActivity around a plain-text share, as a share from another
        // app would.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(MainActivity.class, share).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screenOf(Intent intent) {
        // Keeps only the part after the last dot, e.g. ".activity.TikTokActivity" becomes
        // "TikTokActivity"; a null intent gives null, so assertions can expect that nothing
        // started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Listed in grid order: position i must open TILE_SCREENS[i], so reordering the tiles means
     * reordering this array.
     */
    private static final String[] TILE_SCREENS = {"TikTokActivity", "LikeeActivity", "FacebookActivity",
            "InstagramActivity", "WhatsappActivity", "VimeoActivity", "FunimateActivity", "JoshActivity",
            "RizzleActivity", "ShareChatActivity", "SnackVideoActivity", "MojActivity", "TumblerActivity"};

    private void tapTile(MainActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this needs the tapped tile to be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void everyTileOpensItsScreenWithTheCurrentLink() {
        MainActivity home = startHome(true);
        for (int i = 0; i < TILE_SCREENS.length; i++) {
            tapTile(home, i);
            Intent intent = nextStarted();
            assertEquals(TILE_SCREENS[i], screenOf(intent));
            // Position 4 is the WhatsApp tile, which is not checked for the extra; every other
            // tile passes the current link, which is empty here.
            if (i != 4) {
                assertEquals("", intent.getStringExtra("CopyIntent"));
            }
            // Each screen opens on its own layout.
            assertNotNull(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void otherAppScreensShowTheirNameAndThePassedLink() {
        String[][] screens = {{"FacebookActivity", "Facebook"}, {"InstagramActivity", "Instagram"},
                {"JoshActivity", "Josh"}, {"LikeeActivity", "Likee"}, {"ShareChatActivity", "ShareChat"},
                {"VimeoActivity", "Vimeo"}, {"FunimateActivity", "Funimate"}, {"MojActivity", "Moj"},
                {"PinterestActivity", "Pinterest"}, {"SnackVideoActivity", "Snack Video"}, {"TumblerActivity", "Tumblr"}};
        // Each screen is opened directly with a CopyIntent extra, without going through home; it
        // must show its display name, which for Snack Video and Tumblr differs from the class
        // name, and prefill the link.
        for (String[] screen : screens) {
            Intent intent = new Intent().setClassName(app, "com.cd.statussaver.activity." + screen[0])
                    .putExtra("CopyIntent", "https://example.com/v/1");
            android.app.Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            assertEquals(screen[1], ((TextView) activity.findViewById(R.id.appTitle)).getText().toString());
            assertEquals("https://example.com/v/1", ((EditText) activity.findViewById(R.id.urlInput)).getText().toString());
        }
    }

    /** Answers the permission dialog that the home screen opened, as the user would. */
    private void answerPermissions(MainActivity home, int answer) {
        // The permission request arrives as a started activity with ACTION_REQUEST_PERMISSIONS.
        // Returning a result that carries the names and one answer per STORAGE entry makes
        // Robolectric call home's onRequestPermissionsResult.
        Intent request = nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(home).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer}));
    }

    @Test
    public void withoutPermissionATileAsksWithItsCodeAndOpensOnlyOnGrant() {
        shadowOf(app).denyPermissions(STORAGE);
        MainActivity home = StartTest.startApp();
        // Denying the request that home makes at start opens nothing.
        answerPermissions(home, PackageManager.PERMISSION_DENIED);
        assertNull(nextStarted());

        tapTile(home, 0);
        // The TikTok tile asks with code 103, the code that the table below maps to
        // TikTokActivity, so a later grant opens that screen.
        assertEquals(103, shadowOf(home).getLastRequestedPermission().requestCode);
        answerPermissions(home, PackageManager.PERMISSION_DENIED);
        assertNull(nextStarted());

        tapTile(home, 0);
        answerPermissions(home, PackageManager.PERMISSION_GRANTED);
        assertEquals("TikTokActivity", screenOf(nextStarted()));
    }

    @Test
    public void permissionResultsOpenTheScreenOfTheirCode() {
        MainActivity home = startHome(false);
        // Code-to-screen table; 0, 110 and 117 open nothing. Each code is tried with a grant, then
        // with an empty result array, which must open nothing for any code.
        Object[][] codes = {{100, "LikeeActivity"}, {101, "InstagramActivity"}, {102, "MojActivity"},
                {103, "TikTokActivity"}, {104, "FacebookActivity"}, {105, "GalleryActivity"}, {106, "TumblerActivity"},
                {107, "SnackVideoActivity"}, {108, "PinterestActivity"}, {109, "ShareChatActivity"},
                {111, "RedditActivity"}, {112, "JoshActivity"}, {113, "SoundActivity"}, {114, "VimeoActivity"},
                {115, "WhatsappActivity"}, {116, "RizzleActivity"}, {118, "FunimateActivity"},
                {0, null}, {110, null}, {117, null}};
        for (Object[] code : codes) {
            home.onRequestPermissionsResult((Integer) code[0], STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals("code " + code[0], code[1], screenOf(nextStarted()));
            home.onRequestPermissionsResult((Integer) code[0], STORAGE, new int[0]);
            assertNull(nextStarted());
        }
    }

    @Test
    public void sharedLinkOpensItsScreenWithTheLink() {
        // A bare shared link is routed, and the link itself is passed on as the CopyIntent extra.
        shareText("https://www.tiktok.com/@a/video/1");
        Intent intent = nextStarted();
        assertEquals("TikTokActivity", screenOf(intent));
        assertEquals("https://www.tiktok.com/@a/video/1", intent.getStringExtra("CopyIntent"));

        // Words around the link are dropped; only the link is passed on.
        shareText("Watch this https://likee.video/v/abc on Likee");
        assertEquals("https://likee.video/v/abc", nextStarted().getStringExtra("CopyIntent"));
    }

    @Test
    public void sharedTextRoutesByTheFirstSiteItNames() {
        // vimeo.com/likee routes to Likee, so sites are checked in a fixed order with Likee before
        // Vimeo, not by which name comes first in the text; an unknown site opens nothing.
        String[][] routes = {{"https://l.likee.video/v/1", "LikeeActivity"}, {"https://www.instagram.com/p/1", "InstagramActivity"},
                {"https://www.facebook.com/v/1", "FacebookActivity"}, {"https://vm.tiktok.com/1", "TikTokActivity"},
                {"https://sck.io/p/1", "SnackVideoActivity"}, {"https://sharechat.com/post/1", "ShareChatActivity"},
                {"https://share.myjosh.in/1", "JoshActivity"}, {"https://vimeo.com/1", "VimeoActivity"},
                {"https://rizzle.tv/p/1", "RizzleActivity"}, {"https://funimate.com/p/1", "FunimateActivity"},
                {"https://mojapp.in/1", "MojActivity"}, {"https://soundcloud.com/a/b", "SoundActivity"},
                {"https://www.reddit.com/r/a/1", "RedditActivity"}, {"https://vimeo.com/likee", "LikeeActivity"},
                {"https://example.com/v/1", null}};
        for (String[] route : routes) {
            shareText(route[0]);
            assertEquals(route[0], route[1], screenOf(nextStarted()));
        }
    }

    @Test
    public void copiedLinkPostsANotificationThatRoutesIt() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A home screen that is gone no longer watches the clipboard.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // If the destroyed screen still reacted to clip changes, this copy would post a
        // notification.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://vimeo.com/1"));
        assertEquals(0, shadowOf(notifications).size());

        MainActivity home = startHome(true);
        // Text that is not a link posts nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "just some text"));
        assertEquals(0, shadowOf(notifications).size());

        // After two copies in a row, the notification under id 1 carries the later link, in its
        // full-screen intent's Notification extra.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://vimeo.com/41"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://vimeo.com/42"));
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", shadowOf(notification).getContentTitle().toString());
        Intent reopen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals("https://vimeo.com/42", reopen.getStringExtra("Notification"));

        // Opening home with that intent routes the link the way a share does, passing it on as
        // CopyIntent.
        Robolectric.buildActivity(MainActivity.class, reopen).setup();
        Intent opened = nextStarted();
        assertEquals("VimeoActivity", screenOf(opened));
        assertEquals("https://vimeo.com/42", opened.getStringExtra("CopyIntent"));
    }

    private MainActivity pickLanguage(MainActivity home, int option) {
        home.findViewById(R.id.rvLanguage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Cancel closes the sheet and starts nothing; any language option finishes home, and the
        // restart intent it queued builds a new home in the chosen language.
        sheet.findViewById(option).performClick();
        Intent restart = nextStarted();
        if (option == R.id.tv_cancel) {
            assertFalse(sheet.isShowing());
            assertNull(restart);
            return home;
        }
        assertTrue(home.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    private static String galleryRow(MainActivity home) {
        return ((TextView) home.findViewById(R.id.rvGallery)).getText().toString();
    }

    @Test
    public void languageSheetSavesTheChoiceAndRestartsHomeInIt() {
        MainActivity home = startHome(true);
        // The Gallery row text shows the active language: Hindi, then Arabic, then English again,
        // with the chosen code stored each time.
        assertEquals("Gallery", galleryRow(pickLanguage(home, R.id.tv_cancel)));
        assertEquals("गैलरी", galleryRow(pickLanguage(home, R.id.tv_hindi)));
        assertEquals("hi", new LanguageStore(app).getLanguage());
        assertEquals("المعرض", galleryRow(pickLanguage(home, R.id.tvArabic)));
        assertEquals("Gallery", galleryRow(pickLanguage(home, R.id.tv_english)));
        assertEquals("en", new LanguageStore(app).getLanguage());
    }

    @Test
    public void aStoredLanguageAppliesOnTheNextStart() {
        // Stores Arabic, then reruns the application's onCreate before home starts, so the next
        // start comes up in Arabic.
        new LanguageStore(app).saveLanguage("ar");
        ((MyApplication) app).onCreate();
        MainActivity home = startHome(true);
        assertEquals("المعرض", galleryRow(home));
        assertEquals(new Locale("ar"), home.getResources().getConfiguration().locale);
    }

    @Test
    public void galleryRowListsTheDownloadedFiles() throws Exception {
        MainActivity home = startHome(true);
        // The folders are created first so the file can be made; the gallery's list fills only
        // after the main looper runs its pending work.
        AppUtils.createFolders();
        new File(AppUtils.tiktokPath, "clip.mp4").createNewFile();
        home.findViewById(R.id.rvGallery).performClick();
        Intent intent = nextStarted();
        assertEquals("GalleryActivity", screenOf(intent));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        assertEquals("clip.mp4", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fileName)).getText().toString());
    }

    @Test
    public void whatsappScreenListsTheStatusFolder() throws Exception {
        // The WhatsApp screen lists the .Statuses folder under external storage, and each row's
        // item view is itself the TextView that shows the file name.
        File statuses = new File(android.os.Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        new File(statuses, "status.jpg").createNewFile();
        WhatsappActivity whatsapp = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = whatsapp.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("status.jpg", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void menuRowsOpenAboutStoreAndShare() {
        MainActivity home = startHome(true);
        home.findViewById(R.id.rvAbout).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted()).setup().get();
        // The About screen shows the app name and the version line.
        assertEquals("Status Saver", ((TextView) about.findViewById(R.id.appName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.versionText)).getText().toString());

        // Rate opens the store page for this package, More apps opens a search for the publisher,
        // and Share opens a chooser.
        home.findViewById(R.id.rvRateApp).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        home.findViewById(R.id.rvMoreApp).performClick();
        assertTrue(nextStarted().getDataString().startsWith("market://search?q=pub:"));
        home.findViewById(R.id.rvShareApp).performClick();
        // The chooser wraps the send intent, so the original is read from EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void backTwiceWithinASecondGoesHome() {
        MainActivity home = startHome(true);
        // The first back only shows a toast. After a full second the next press counts as a first
        // press again, and only a second press inside the window starts the launcher home, without
        // finishing the activity.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        home.onBackPressed();
        assertNull(nextStarted());
        home.onBackPressed();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }
}
