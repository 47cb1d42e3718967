/*
 * Takes a link containing siteKeyword from the CopyIntent extra, the clipboard or typed input,
 * posts it to a remote endpoint and queues the returned file with AppUtils.downloadFile. A
 * download click either starts FetchTask at once or, while an interstitial ad is loaded, shows the
 * ad and leaves the download to the dismiss callback through pendingDownload; backPressed makes
 * that callback finish the screen instead. FetchTask posts on a background thread, then on the UI
 * thread joins a base URL with the reply's file_name, hides the progress and clears the input.
 * onCreate registers a download-complete receiver that onDestroy unregisters.
 */
package com.cd.statussaver.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.allinone.video.downloader.allvideodownloader.R;
import com.bumptech.glide.Glide;
import com.cd.statussaver.api.RemoteApi;
import com.cd.statussaver.databinding.ActivitySnackVideoBinding;
import com.cd.statussaver.util.AdHelper;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.LanguageStore;
import com.example.videodownloader.tik.utils.Keys;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import i.b.a.a.a.a;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import static android.content.ClipDescription.MIMETYPE_TEXT_PLAIN;
import static android.content.ContentValues.TAG;

public class SoundActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and on every resume; serves as the context for toasts, progress,
     * Glide and downloads, including inside FetchTask and the ad listener.
     */
    SoundActivity activity;
    ActivitySnackVideoBinding binding;
    /**
     * Group 1 captures the shortest brace-enclosed text after "window.data", at least one space,
     * "=" and optional spaces, ending at the first "};"; for window.data = {a:1}; it yields {a:1}.
     */
    Pattern windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    /**
     * Looked up in setupViews and again on every resume, before pasteFromClipboard reads it.
     */
    private ClipboardManager clipboardManager;

    /* ******** Ads ********** */
    private InterstitialAd interstitialAd;
    /**
     * Once true, the dismiss callback finishes the screen, so no pending download runs and no new
     * ad is loaded.
     */
    boolean backPressed = false;
    /**
     * Set when a download click shows the ad instead of downloading; the dismiss callback runs
     * startDownload and then clears it, so one deferred click yields one download.
     */
    boolean pendingDownload = false;
    /* ******** Ads ********** */
    private a helper;
    /**
     * Holds the full download URL built in onPostExecute, the Keys.secretSoundCloudApi() base
     * followed by the reply's file_name; set back to empty once the download is handed over.
     */
    private String fileName;
    /**
     * Matched as a case-sensitive substring anywhere in the text, so a link inside longer shared
     * text still passes both the paste filter and startDownload.
     */
    private String siteKeyword = "soundcloud";
    private String appPackage = "com.soundcloud.android";
    /**
     * Last link taken from the extra or clipboard, narrowed to the first URL that
     * MainActivity.extractUrls finds in it.
     */
    String lastUrl = "";
    ProgressDialog progressDialog;
    LanguageStore languageStore;

    /**
     * Read by the progress dialog's Cancel button, which cancels it with interruption when it is
     * non-null.
     */
    AsyncTask downloadTask;

    /**
     * Any exception from folder creation, the input read or the task start is only printed; input
     * without siteKeyword gets the invalid-link toast and no request.
     */
    private void startDownload() {
        try {
            AppUtils.createFolders();
            String videoUrl = binding.urlInput.getText().toString();
            if (videoUrl.contains(siteKeyword)) {
                AppUtils.showProgress(activity);
                // A new FetchTask per call, since an AsyncTask instance can be executed only once;
                // its onPostExecute hides the progress shown just above.
                new FetchTask().execute(videoUrl);
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pasteFromClipboard() {
        try {
            // Cleared first, so a source without a matching link leaves the field empty; onResume
            // relies on that to put back the typed text.
            binding.urlInput.setText("");
            String CopyIntentTxt = getIntent().getStringExtra("CopyIntent");
            if (CopyIntentTxt.equals("")) {
                if (clipboardManager.hasPrimaryClip()) {
                    ClipDescription description = clipboardManager.getPrimaryClipDescription();
                    String pasteData = "";
                    // If the ClipBoard has a plain text MIME type, returns true.
                    if (!(description.hasMimeType(MIMETYPE_TEXT_PLAIN))) {
                        // Both branches read the first clip item's text and apply the same keyword
                        // test and URL narrowing; they differ only in how the item is fetched.
                        pasteData = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                        if (pasteData.contains(siteKeyword)) {
                            lastUrl = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                            // When extractUrls finds any URL, the first one replaces the whole
                            // clip text, so surrounding words are dropped; otherwise the full text
                            // goes into the field.
                            List<String> urls = MainActivity.extractUrls(lastUrl);
                            if (urls.size() > 0) {
                                lastUrl = urls.get(0);
                            }
                            binding.urlInput.setText(lastUrl);
                        }

                    } else {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        pasteData = item.getText().toString();
                        if (pasteData.contains(siteKeyword)) {
                            lastUrl = item.getText().toString();
                            List<String> urls = MainActivity.extractUrls(lastUrl);
                            if (urls.size() > 0) {
                                lastUrl = urls.get(0);
                            }
                            binding.urlInput.setText(lastUrl);
                        }
                    }
                }
            } else {
                // The extra wins over the clipboard: when it is non-empty the clipboard is not
                // read, even if the extra lacks siteKeyword.
                if (CopyIntentTxt.contains(siteKeyword)) {
                    lastUrl = CopyIntentTxt;
                    List<String> urls = MainActivity.extractUrls(lastUrl);
                    if (urls.size() > 0) {
                        lastUrl = urls.get(0);
                    }
                    binding.urlInput.setText(lastUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the buttons and fills the how-to guide; it reads binding, so it must run after
     * setContentView in onCreate.
     */
    private void setupViews() {
        clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.helpButton.setOnClickListener(v -> binding.guideLayout.howToContainer.setVisibility(View.VISIBLE));
        Glide.with(activity).load(-1).into(binding.appIcon);
        binding.appTitle.setText(R.string.sound_cloud_app_name);


        Glide.with(activity).load(R.drawable.likee1).into(binding.guideLayout.stepImage1);
        Glide.with(activity).load(R.drawable.likee2).into(binding.guideLayout.stepImage2);
        Glide.with(activity).load(R.drawable.likee3).into(binding.guideLayout.stepImage3);
        Glide.with(activity).load(R.drawable.likee4).into(binding.guideLayout.stepImage4);

        binding.guideLayout.stepText1.setText(getString(R.string.open_appname, getString(R.string.sound_cloud_app_name)));
        binding.guideLayout.stepText2.setText(getString(R.string.copy_video_link_from_appname, getString(R.string.sound_cloud_app_name)));
        binding.guideLayout.stepText3.setText(getString(R.string.click_appname_tab, getString(R.string.sound_cloud_app_name)));

        // The second step image is hidden and the guide starts open; the help button only reopens
        // it.
        binding.guideLayout.stepImage2.setVisibility(View.GONE);
        binding.guideLayout.howToContainer.setVisibility(View.VISIBLE);

        // Empty input gets a toast; otherwise a loaded ad is shown first with pendingDownload set
        // and the download starts from the dismiss callback, or it starts at once when no ad is
        // ready.
        binding.downloadButton.setOnClickListener(view -> {
            if (binding.urlInput.getText().toString().equals("")) {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
            } else {
                try {
                    if (interstitialAd.isAdLoaded()) {
                        pendingDownload = true;
                        interstitialAd.show();
                    } else {
                        startDownload();
                    }
                } catch (Exception ignored) {

                }
            }
            // Called after every click, whatever branch ran, including empty input.
            helper.g();
        });
        binding.pasteButton.setOnClickListener(v -> pasteFromClipboard());
        binding.openAppButton.setOnClickListener(v -> AppUtils.launchOrInstallApp(activity, appPackage));
    }

    /**
     * Builds a new ad object on each call and replaces the field; loading is asynchronous, so
     * until it completes isAdLoaded is false and clicks and back skip the ad.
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
     * Returns the last path segment of the URL, without query or fragment: a URL whose path is
     * /a/b/track.mp3 with ?x=1 appended yields track.mp3.
     */
    public String getFileName(String url) {
        try {
            URL resource = new URL(url);
            File file = new File(resource.getPath());

            return file.getName();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL falls back to the current time in milliseconds plus ".mp4".
        return System.currentTimeMillis() + ".mp4";
    }

    /**
     * Runs the remote lookup off the UI thread and returns the raw response body, or null on an
     * IOException.
     */
    class FetchTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            OkHttpClient client;
            // Each of the connect, write and read timeouts is 1000 seconds.
            client = new OkHttpClient.Builder()
                    .connectTimeout(1000L, TimeUnit.SECONDS)
                    .writeTimeout(1000L, TimeUnit.SECONDS)
                    .readTimeout(1000L, TimeUnit.SECONDS)
                    .build();

            String query = params[0];
            // Removes line breaks a copied link may carry, so "abc\ndef" is sent as "abcdef".
            query = query.replace("\n", "");


            // The link goes as the single form field "url" in a POST to the address from
            // Keys.secretSoundCloudUrl().
            FormBody requestBody = new FormBody.Builder()
                    .add("url", query)
                    .build();

            Request request = new Request.Builder()
                    .url(Keys.secretSoundCloudUrl())
                    .post(requestBody)
                    .build();

            try {
                return client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String jsonData) {
            AppUtils.hideProgress(activity);
            try {
                // A null body or a missing "file_name" throws here. The outer catch logs it and
                // shows the no-media toast.
                JSONObject parent = new JSONObject(jsonData);
                // The download URL is the Keys.secretSoundCloudApi() base with the reply's
                // file_name appended directly, with no separator added.
                fileName = Keys.secretSoundCloudApi() + parent.getString("file_name");

                Log.e("onPostExecute: ", fileName);
                if (!(fileName.equals(""))) {
                    try {
                        // The saved name comes from getFileName on that built URL, so it is its
                        // last path segment; the file goes under AppUtils.soundCloudPath.
                        AppUtils.downloadFile(fileName, AppUtils.soundCloudPath, activity, getFileName(fileName));
                        // Cleared only after the handover succeeds, so a throwing download leaves
                        // the link in the field for a retry.
                        fileName = "";
                        binding.urlInput.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }
    }


    /**
     * Prepares a horizontal, determinate dialog that back presses and outside taps cannot close,
     * so its Cancel button is the only user control that closes it.
     */
    void initProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                if (downloadTask != null) {
                    // Progress goes back to 0 before the task is cancelled, so a reopened dialog
                    // starts empty.
                    progressDialog.setProgress(0);
                    downloadTask.cancel(true);
                }
            }
        });
    }

    /**
     * Changes the locale on the activity's Resources configuration; views already inflated keep
     * their text, while later getString calls, such as those in setupViews, use the new language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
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
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_snack_video);

        activity = this;

        helper = new a(this);

        languageStore = new LanguageStore(activity);
        // Applied before setupViews so the guide texts set there are looked up in the stored
        // language.
        setLocale(languageStore.getLanguage());

        RemoteApi.create(activity);
        AppUtils.createFolders();
        setupViews();
        AdHelper.loadBannerAd(activity, binding.bannerContainer);
        loadInterstitialAd();
        initProgressDialog();
        // Registered for download-complete broadcasts; onDestroy unregisters the same receiver
        // object.
        registerReceiver(AppUtils.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        unregisterReceiver(AppUtils.downloadReceiver);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the other app refills the link. Typed text stays
        // when neither the extra nor the clipboard holds a link.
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
}
