/*
 * Drives the TikTok, Rizzle, Reddit and SoundCloud download screens under Robolectric against a
 * MockWebServer whose dispatcher builds each reply from the request's path and form body.
 * startServices points the service system properties and RemoteApi's OkHttp client at that server
 * before any test opens a screen, so outgoing requests land on the local dispatcher whatever their
 * host. Helpers open a screen with a shared link, tap Download, pump the main looper until the
 * DownloadManager shadow holds a request, and check its URI and destination. The
 * answerWithoutMedia flag is written by a test thread and read on the server's threads.
 */
package com.cd.statussaver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.activity.RedditActivity;
import com.cd.statussaver.activity.RizzleActivity;
import com.cd.statussaver.activity.SoundActivity;
import com.cd.statussaver.activity.TikTokActivity;
import com.cd.statussaver.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The four download screens against their services, which MockWebServer plays on 127.0.0.1 with
 * answers computed from each request. RemoteApi's calls to other hosts (ripsave.com, the Rizzle
 * pages) are routed there too.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    /** Set by a test to make the services answer without the field the screens need. */
    private volatile boolean answerWithoutMedia;

    @Before
    public void startServices() throws Exception {
        // The dispatcher runs on the server's threads, which is why answerWithoutMedia is
        // volatile.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        // These properties are set only after start(), because server.url needs the bound port.
        System.setProperty("tiktok.api.url", server.url("/tiktok").toString());
        System.setProperty("soundcloud.url", server.url("/soundcloud").toString());
        System.setProperty("soundcloud.api", server.url("/files/").toString());
        // The interceptor keeps each request's path and query but swaps scheme, host and port for
        // the mock server's. So a ripsave.com/getlink call arrives as /getlink, and a Rizzle post
        // page arrives as /post/abc.
        RemoteApi.create(app).client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host(server.getHostName()).port(server.getPort()).build()).build())).build();
    }

    @After
    public void stopServices() throws Exception {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // The '+' is turned into a space before decoding, because Uri.decode leaves '+' alone. A
        // '+' the client sent as %2B, as Base64 text can hold, survives as '+'.
        String form = Uri.decode(request.getBody().readUtf8().replace('+', ' '));
        // The link is empty for bodies that are not a url= form, such as the GET requests for /dl
        // and Rizzle pages.
        String link = form.startsWith("url=") ? form.substring(4) : "";
        String id = link.substring(link.lastIndexOf('/') + 1);
        String json;
        switch (url.encodedPath()) {
            case "/tiktok":
                String decoded = new String(Base64.decode(link, Base64.DEFAULT), StandardCharsets.UTF_8);
                json = "{\"url\":\"https://cdn.test/video/" + decoded.substring(decoded.lastIndexOf('/') + 1) + "\"}";
                break;
            case "/getlink":
                // The Reddit screen follows this href, which the interceptor routes to /dl. For
                // the comment link ".../xyz" the id is "xyz".
                json = "{\"data\":\"<a class='downloadButton gen-link' href='/dl?id=" + id + "'>Download</a>\"}";
                break;
            case "/dl":
                // The Reddit test expects the queued URI to carry the f and t values from this
                // reply.
                json = "{\"data\":{\"f\":\"" + url.queryParameter("id") + "\",\"t\":\"title\"}}";
                break;
            case "/soundcloud":
                // The SoundCloud test expects the queued URI to be the soundcloud.api prefix plus
                // this file name.
                json = "{\"file_name\":\"" + id + ".mp3\"}";
                break;
            default: // a Rizzle post page
                String video = "{\"props\":{\"pageProps\":{\"post\":{\"video\":{\"originalUrl\":\"https://cdn.test"
                        + url.encodedPath() + ".mp4\"}}}}}";
                return new MockResponse().setBody("<html><script id=\"__NEXT_DATA__\" type=\"application/json\">"
                        + (answerWithoutMedia ? "{}" : video) + "</script></html>");
        }
        // With the flag set, every JSON service answers "{}", which lacks the field each screen
        // reads.
        return new MockResponse().setBody(answerWithoutMedia ? "{}" : json);
    }

    private <T extends Activity> T open(Class<T> screen, String link) {
        // The link goes in the "CopyIntent" extra, as a shared link would, and setup() takes the
        // screen through create, start and resume.
        Intent intent = new Intent(app, screen).putExtra("CopyIntent", link);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String input(Activity screen) {
        return ((EditText) screen.findViewById(R.id.urlInput)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // This polls up to 400 times at 10 ms, about four seconds. It idles the main looper on
        // each pass so that callbacks posted from network threads run, and the assert below fails
        // the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Taps Download, waits for the one queued request and returns it. */
    private ShadowDownloadManager.ShadowRequest download(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.downloadButton).performClick();
        // A progress dialog must show while the request runs, then close once the download is
        // queued and the input cleared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> downloads().getRequestCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", input(screen));
        // Request 0 is taken, so this helper suits one download per test.
        return shadowOf(downloads().getRequest(0));
    }

    private static void assertQueued(ShadowDownloadManager.ShadowRequest request, String url, String folder, String name) {
        assertEquals(url, request.getUri().toString());
        // The folder string must end with its separator for this concatenation to equal the path.
        assertEquals(folder + name, request.getDestination().getPath());
    }

    @Test
    public void tiktokDownloadsTheVideoTheServiceNames() throws Exception {
        TikTokActivity screen = open(TikTokActivity.class, "https://www.tiktok.com/@someone/video/123");
        assertEquals("https://www.tiktok.com/@someone/video/123", input(screen));
        assertQueued(download(screen), "https://cdn.test/video/123", AppUtils.tiktokPath, "123.mp4");
        // The first recorded request is the /tiktok call. Only the user agent's prefix up to ") "
        // is checked.
        String agent = server.takeRequest().getHeader("User-Agent");
        assertTrue(agent, agent.startsWith("Status Saver/1.2.0 (" + app.getPackageName() + "; build:6 Android SDK 35) "));
    }

    @Test
    public void rizzleDownloadsTheVideoOfItsPostPage() throws Exception {
        RizzleActivity screen = open(RizzleActivity.class, "https://www.rizzle.tv/post/abc");
        ShadowDownloadManager.ShadowRequest request = download(screen);
        assertEquals("https://cdn.test/post/abc.mp4", request.getUri().toString());
        // The file name is only checked as digits then .mp4, since the reply does not name it.
        assertTrue(request.getDestination().getPath().matches(AppUtils.rizzlePath + "\\d+\\.mp4"));
    }

    @Test
    public void redditDownloadsThroughRipsavesTwoSteps() throws Exception {
        // The shared text has words before the URL; the input must hold only the URL.
        RedditActivity screen = open(RedditActivity.class, "Look https://www.reddit.com/r/videos/comments/xyz");
        assertEquals("https://www.reddit.com/r/videos/comments/xyz", input(screen));
        ShadowDownloadManager.ShadowRequest request = download(screen);
        assertEquals("https://ripsave.com/download?s=xyz&f=xyz&t=title", request.getUri().toString());
        assertTrue(request.getDestination().getPath().matches(AppUtils.redditPath + "\\d+\\.mp4"));
        // The first recorded request is /getlink, so the two steps went in order.
        assertEquals("/getlink", server.takeRequest().getPath());
    }

    @Test
    public void soundCloudDownloadsTheFileTheServiceNames() throws Exception {
        SoundActivity screen = open(SoundActivity.class, "https://soundcloud.com/artist/track");
        assertQueued(download(screen), server.url("/files/track.mp3").toString(), AppUtils.soundCloudPath, "track.mp3");
    }

    /**
     * Each row pairs a screen class with a link that screen accepts, for the tests that loop over
     * every screen.
     */
    private static final Object[][] SCREENS = {{TikTokActivity.class, "https://www.tiktok.com/@a/video/1"},
            {RizzleActivity.class, "https://www.rizzle.tv/post/1"}, {RedditActivity.class, "https://www.reddit.com/r/a/1"},
            {SoundActivity.class, "https://soundcloud.com/a/b"}};

    @SuppressWarnings("unchecked")
    private Activity open(Object[] screen) {
        // An empty shared link, so the input starts empty.
        return open((Class<Activity>) screen[0], "");
    }

    private static void tapDownload(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.urlInput)).setText(text);
        // The toast is reset so that the latest toast can only come from this tap.
        ShadowToast.reset();
        screen.findViewById(R.id.downloadButton).performClick();
    }

    @Test
    public void downloadRefusesEmptyInvalidForeignAndOfflineLinks() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            tapDownload(activity, "");
            assertEquals("Please enter a link", ShadowToast.getTextOfLatestToast());
            // This covers plain text, a foreign host and a link without a scheme.
            for (String bad : new String[]{"not a link", "https://example.com/v/1", "www.tiktok.com/v/1"}) {
                tapDownload(activity, bad);
                assertEquals(bad, "Please enter a valid link", ShadowToast.getTextOfLatestToast());
            }
            // SoundCloud is left out of the offline check.
            if (screen[0] != SoundActivity.class) {
                ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo online = network.getActiveNetworkInfo();
                // A null active network means offline; the saved info is put back below so the
                // next screen in the loop is online.
                shadowOf(network).setActiveNetworkInfo(null);
                tapDownload(activity, (String) screen[1]);
                assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                shadowOf(network).setActiveNetworkInfo(online);
            }
        }
        // No refusal reached the network or queued a download.
        assertEquals(0, server.getRequestCount());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTypedLinkStaysWhenTheScreenResumes() {
        for (Object[] screen : SCREENS) {
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen[0],
                    new Intent().putExtra("CopyIntent", "")).setup();
            ((EditText) controller.get().findViewById(R.id.urlInput)).setText((String) screen[1]);
            // Pausing and resuming must keep the text typed after setup.
            controller.pause().resume();
            assertEquals(screen[1], input(controller.get()));
        }
    }

    @Test
    public void aReplyWithoutMediaQueuesNothing() throws Exception {
        // Set before any screen sends, so the dispatcher sees it on its first reply.
        answerWithoutMedia = true;
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            tapDownload(activity, (String) screen[1]);
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            await(() -> "No media found for this link".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void screenControlsPasteHelpOpenAppBackAndCompletion() {
        RedditActivity reddit = open(RedditActivity.class, "");
        assertEquals("", input(reddit));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text has words around the URL; paste must keep only the URL.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://www.reddit.com/r/a/1 now"));
        reddit.findViewById(R.id.pasteButton).performClick();
        assertEquals("https://www.reddit.com/r/a/1", input(reddit));

        View guide = reddit.findViewById(R.id.howToContainer);
        // Hidden first, so that the help tap visibly shows it.
        guide.setVisibility(View.GONE);
        reddit.findViewById(R.id.helpButton).performClick();
        assertEquals(View.VISIBLE, guide.getVisibility());

        // With no launcher for com.reddit.frontpage yet, the tap opens the store page. Once the
        // launcher's ResolveInfo is registered, the second tap starts that activity.
        // getNextStartedActivity consumes each intent, so the two asserts see separate starts.
        reddit.findViewById(R.id.openAppButton).performClick();
        assertEquals("market://details?id=com.reddit.frontpage", shadowOf(app).getNextStartedActivity().getDataString());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.reddit.frontpage");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.reddit.frontpage";
        info.activityInfo.name = "com.reddit.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        reddit.findViewById(R.id.openAppButton).performClick();
        assertEquals("com.reddit.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TikTokActivity tiktok = open(TikTokActivity.class, "");
        // Unlike Reddit, a tap on the TikTok screen with the app absent only shows a toast.
        tiktok.findViewById(R.id.openAppButton).performClick();
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Idling delivers the broadcast to receivers registered by the open screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());

        reddit.findViewById(R.id.backButton).performClick();
        // Both the screen's back button and the system back must finish their screen.
        tiktok.onBackPressed();
        assertTrue(reddit.isFinishing() && tiktok.isFinishing());
    }
}
