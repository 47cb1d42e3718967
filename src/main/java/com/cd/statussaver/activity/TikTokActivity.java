/*
 * Takes a link whose host contains "tiktok" from the CopyIntent extra, the clipboard or typed
 * input, sends the value from Keys.encryptData through RemoteApi.fetchVideo and downloads the
 * returned video with AppUtils.downloadFile. Both download buttons validate the text and either
 * call startDownload at once or show a loaded interstitial, with pendingDownload telling the
 * dismiss callback to start it. startDownload checks the host and calls downloadVideo, whose
 * result reaches the callback observer, which hides the progress and saves the file under
 * AppUtils.tiktokPath. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.cd.statussaver.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.allinone.video.downloader.allvideodownloader.R;
import com.bumptech.glide.Glide;
import com.cd.statussaver.api.RemoteApi;
import com.cd.statussaver.databinding.ActivityTikTokBinding;
import com.cd.statussaver.model.TikTokVideo;
import com.cd.statussaver.util.AdHelper;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.LanguageStore;
import com.cd.statussaver.util.StringDecoder;
import com.example.videodownloader.tik.utils.Keys;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import io.reactivex.observers.DisposableObserver;

import static android.content.ClipDescription.MIMETYPE_TEXT_PLAIN;
import static android.content.ContentValues.TAG;

public class TikTokActivity extends AppCompatActivity {
    /**
     * Set in onCreate and on every resume; used as the context for toasts, progress and downloads,
     * including from the observer.
     */
    TikTokActivity activity;
    private ActivityTikTokBinding binding;
    private ClipboardManager clipboardManager;
    /**
     * Kept from RemoteApi.create in onCreate; downloadVideo sends nothing while it is null.
     */
    RemoteApi remoteApi;

    /* ******** Ads ********** */
    private InterstitialAd interstitialAd;
    /**
     * Once true, the dismiss callback finishes the screen, so no download runs and no new ad is
     * loaded.
     */
    boolean backPressed = false;
    /**
     * Set when a download click shows the ad first; the dismiss callback runs startDownload, then
     * clears it.
     */
    boolean pendingDownload = false;

    /* ******** Ads ********** */
    private i.b.a.a.a.a helper;
    LanguageStore languageStore;

    /**
     * The host test is a substring, so any host containing "tiktok" passes. Input that new URL
     * cannot parse, such as a link without a scheme, throws and gets the invalid-link toast.
     */
    private void startDownload() {
        try {
            AppUtils.createFolders();

            // Parsed from the raw input text; the same text, not the parsed URL, is what
            // downloadVideo receives.
            URL url = new URL(binding.urlInput.getText().toString());
            String host = url.getHost();
            // A link with a tiktok host and any path passes; another host gets the invalid-link
            // toast without a request.
            if (host.contains("tiktok")) {
                AppUtils.showProgress(activity);
                downloadVideo(binding.urlInput.getText().toString());
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Unlike the button checks, this filter only looks for the substring "tiktok.com" and puts the
     * whole matching text into the field, words around the link included.
     */
    private void pasteFromClipboard() {
        try {
            // Cleared first so a source with no match leaves the field empty, which lets onResume
            // restore typed text.
            binding.urlInput.setText("");
            String CopyIntentTxt = getIntent().getStringExtra("CopyIntent");
            // A non-empty CopyIntent extra is used instead of the clipboard, even when it lacks
            // the substring.
            if (CopyIntentTxt.equals("")) {
                if (clipboardManager.hasPrimaryClip()) {
                    ClipDescription description = clipboardManager.getPrimaryClipDescription();
                    String pasteData = "";
                    // If the ClipBoard has a plain text MIME type, returns true.
                    if (!(description.hasMimeType(MIMETYPE_TEXT_PLAIN))) {
                        // Both branches take the first clip item's text and apply the same
                        // substring test.
                        pasteData = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                        if (pasteData.contains("tiktok.com")) {
                            binding.urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                        }

                    } else {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        pasteData = item.getText().toString();
                        if (pasteData.contains("tiktok.com")) {
                            binding.urlInput.setText(item.getText().toString());
                        }
                    }
                }
            } else {
                if (CopyIntentTxt.contains("tiktok.com"))
                    binding.urlInput.setText(CopyIntentTxt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the paste, download, download-now and open-app buttons and sets up the how-to guide,
     * which starts open.
     */
    private void setupViews() {
        clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.helpButton.setOnClickListener(v -> binding.howToLayout.howToContainer.setVisibility(View.VISIBLE));
        Glide.with(activity).load(R.drawable.tt1).into(binding.howToLayout.stepImage1);
        Glide.with(activity).load(R.drawable.tt2).into(binding.howToLayout.stepImage2);
        Glide.with(activity).load(R.drawable.tt3).into(binding.howToLayout.stepImage3);
        Glide.with(activity).load(R.drawable.tt4).into(binding.howToLayout.stepImage4);

        binding.howToLayout.stepText1.setText(getResources().getString(R.string.open_tiktok));

        // The first step's text and image and the second image are hidden, and step two shows the
        // open-app text instead.
        binding.howToLayout.stepText1.setVisibility(View.GONE);
        binding.howToLayout.stepImage1.setVisibility(View.GONE);
        binding.howToLayout.stepImage2.setVisibility(View.GONE);
        binding.howToLayout.stepText2.setText(getResources().getString(R.string.open_tiktok));
        binding.howToLayout.howToContainer.setVisibility(View.VISIBLE);

        binding.pasteButton.setOnClickListener(v -> pasteFromClipboard());
        // Empty text and text that Patterns.WEB_URL does not match as a whole get separate toasts,
        // so a link with words around it is refused here even though paste accepted it.
        binding.downloadButton.setOnClickListener(view -> {
            String videoUrl = binding.urlInput.getText().toString();
            if (videoUrl.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(videoUrl).matches()) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                try {
                    // With an ad loaded, the download waits for the dismiss callback; otherwise it
                    // starts at once.
                    if (interstitialAd.isAdLoaded()) {
                        pendingDownload = true;
                        interstitialAd.show();
                    } else {
                        startDownload();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Same checks and ad handling as the download button, plus helper.g() after every click,
        // whatever branch ran.
        binding.downloadNowButton.setOnClickListener(view -> {
            String videoUrl = binding.urlInput.getText().toString();
            if (videoUrl.equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(videoUrl).matches()) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                try {
                    if (interstitialAd.isAdLoaded()) {
                        pendingDownload = true;
                        interstitialAd.show();
                    } else {
                        startDownload();
                    }
                } catch (Exception e) {
                }
            }
            helper.g();
        });

        binding.openAppButton.setOnClickListener(v -> {
            // Both launch intents are looked up; the Go package is tried first, then the regular
            // one, and a toast shows when neither is installed.
            Intent launchTiktokGoIntent = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
            Intent launchTiktokIntent = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");

            if (launchTiktokGoIntent != null) {
                activity.startActivity(launchTiktokGoIntent);//null pointer check in case package name was not found
            } else if (launchTiktokIntent != null) {
                activity.startActivity(launchTiktokIntent);//null pointer check in case package name was not found
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.app_not_available));
            }
        });
    }

    /**
     * Creates a new ad object on each call and starts its asynchronous load; until the load
     * completes isAdLoaded is false, so clicks and back skip the ad.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_placement_interstitial_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (backPressed) {
                    finish();
                    return;
                }

                // The download starts here only when a click was deferred for the ad; a fresh ad
                // is then requested for the next click.
                if (pendingDownload) {
                    startDownload();
                    pendingDownload = false;
                }
                // Interstitial dismissed callback
                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Every override hides the progress, so it closes on a result, an error or completion alike. An
     * error shows the no-media toast.
     */
    private DisposableObserver<TikTokVideo> callback = new DisposableObserver<TikTokVideo>() {
        @Override
        public void onNext(TikTokVideo mVideo) {
            // The video URL from the reply is downloaded into AppUtils.tiktokPath under a name
            // from getFileName, and the input is cleared only when downloadFile returns without
            // throwing.
            AppUtils.hideProgress(activity);
            try {
                AppUtils.downloadFile(mVideo.getUrl(), AppUtils.tiktokPath, activity, getFileName(mVideo.getUrl()));
                binding.urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable th) {
            // Request failures print the stack trace and show the same toast as a failed download.
            AppUtils.hideProgress(activity);
            th.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
        }

        @Override
        public void onComplete() {
            AppUtils.hideProgress(activity);
            // helper.m() runs after the progress is hidden.
            helper.m();
        }
    };

    /**
     * Checks connectivity first; offline hides the progress, shows a toast and sends nothing.
     */
    public void downloadVideo(String videoUrl) {
        try {
            AppUtils util = new AppUtils(activity);
            if (util.isNetworkConnected()) {
                if (remoteApi != null) {
                    AppUtils.showProgress(activity);
                    String encodedString = Keys.encryptData(this, videoUrl);
                    // The user agent joins the app name, package name, SDK level, the result of
                    // i.d.a.g.a.a() and the device name into one string.
                    String userAgentVal = AppUtils.getAppName(this) + "/1.2.0 (" + getPackageName() + "; build:6 Android SDK " + android.os.Build.VERSION.SDK_INT + ") " + i.d.a.g.a.a() + " " + AppUtils.getDeviceName();
                    // The observer field is handed over, so results arrive in callback's onNext,
                    // onError and onComplete.
                    remoteApi.fetchVideo(this.callback, StringDecoder.getDecodedText(), encodedString, userAgentVal);
                }
            } else {
                AppUtils.hideProgress(activity);
                AppUtils.showToast(activity, getResources().getString(R.string.no_net_conn));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns the last path segment of the URL with ".mp4" appended, so a path ending in
     * /video/abc gives abc.mp4; a malformed URL gives the current time in milliseconds plus
     * ".mp4".
     */
    public String getFileName(String url) {
        try {
            URL resource = new URL(url);
            File file = new File(resource.getPath());

            return file.getName() + ".mp4";

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis() + ".mp4";
    }

    /**
     * With a loaded ad, back shows the ad and sets backPressed, and the activity finishes when the
     * ad is dismissed; otherwise it finishes at once.
     */
    @Override
    public void onBackPressed() {
        try {
            if (interstitialAd.isAdLoaded()) {
                backPressed = true;
                interstitialAd.show();
            } else {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is set first since setupViews and the banner read its views; the locale is
        // applied before setupViews so the guide texts use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tik_tok);

        activity = this;
        helper = new i.b.a.a.a.a(this);

        languageStore = new LanguageStore(activity);
        setLocale(languageStore.getLanguage());

        // Keeps the API object that downloadVideo needs.
        remoteApi = RemoteApi.create(activity);
        AppUtils.createFolders();
        setupViews();
        AdHelper.loadBannerAd(activity, binding.bannerContainer);
        loadInterstitialAd();
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(AppUtils.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        // Hides any progress still showing, then releases the receiver before the superclass
        // teardown.
        AppUtils.hideProgress(activity);
        unregisterReceiver(AppUtils.downloadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-reads the extra or the clipboard on every resume. Typed text stays when neither holds a
        // link.
        super.onResume();
        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Saved before pasteFromClipboard clears the field, and written back when no link replaced
        // it.
        String typed = binding.urlInput.getText().toString();
        pasteFromClipboard();
        if (binding.urlInput.getText().toString().equals("")) {
            binding.urlInput.setText(typed);
        }
    }

    /**
     * Sets the locale on the activity's Resources configuration; text already inflated keeps its
     * language, while later getString calls use the new one.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
