/*
 * Screen that saves the video behind a link containing "reddit". The link can be typed, passed in
 * through the "CopyIntent" extra or picked from the clipboard. A tap on download checks the field,
 * then either shows a loaded interstitial first, with downloadPending carrying the request through
 * its dismissal, or calls startDownload at once. startDownload hands the link to requestMediaLink,
 * which posts it to a remote service. fetchCallback pulls a second URL out of the HTML reply and
 * requests it, and downloadCallback builds the file URL from that JSON and passes it to
 * AppUtils.downloadFile. onCreate builds the binding, helper, locale and API client before
 * setupViews, and registers the download receiver that onDestroy unregisters.
 */
package com.cd.statussaver.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import com.cd.statussaver.databinding.ActivitySnackVideoBinding;
import com.cd.statussaver.util.AdHelper;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.LanguageStore;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;
import java.util.Locale;

import io.reactivex.observers.DisposableObserver;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class RedditActivity extends AppCompatActivity {

    private static final String TAG = "ContentValues";

    /**
     * Data-binding view of activity_snack_video; every method that reads or clears the URL field
     * goes through it, so onCreate assigns it before anything else.
     */
    ActivitySnackVideoBinding binding;
    /**
     * This activity itself, assigned in onCreate and again in onResume, and passed as the context
     * to every AppUtils and Glide call.
     */
    RedditActivity context;
    RemoteApi apiClient;
    LanguageStore settings;
    /**
     * Built in onCreate from this activity; the download button calls g on every tap and
     * downloadCallback calls m when it completes.
     */
    private i.b.a.a.a.a helper;
    /**
     * Set by onBackPressed just before it shows the ad, so the dismissal listener finishes the
     * screen instead of downloading or reloading.
     */
    boolean backPressed = false;
    /**
     * Set when a download tap shows the ad instead of downloading; the dismissal listener then
     * runs startDownload and clears it.
     */
    boolean downloadPending = false;

    /**
     * Substring a link must contain: startDownload refuses typed links without it, and
     * autoFillFromClipboard ignores extra or clipboard text without it.
     */
    private String siteKeyword = "reddit";
    /**
     * Package handed to AppUtils.launchOrInstallApp by the open-app button.
     */
    private String appPackage = "com.reddit.frontpage";
    private ClipboardManager clipboardManager;
    /**
     * Last text autoFillFromClipboard put in the field: the whole source text, or the first URL
     * MainActivity.extractUrls returns when the list is not empty.
     */
    String mediaUrl = "";
    /**
     * Replaced by each loadInterstitialAd call; the click and back handlers read it only after
     * onCreate has created it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call at the end of onCreate for the shared
        // AppUtils.downloadReceiver.
        unregisterReceiver(AppUtils.downloadReceiver);
        super.onDestroy();
    }

    /**
     * Second check after the button's URL test: a well-formed URL without siteKeyword gets the
     * invalid-URL toast and sends no request. Any exception is printed and the tap ends silently.
     */
    private void startDownload() {
        try {
            AppUtils.createFolders();
            String linkStr = binding.urlInput.getText().toString();

            if (linkStr.contains(siteKeyword)) {
                AppUtils.showProgress(context);
                requestMediaLink(linkStr);
            } else
                AppUtils.showToast(context, getResources().getString(R.string.enter_valid_url));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Clears the field, then refills it from the "CopyIntent" extra when that is non-empty,
     * otherwise from item 0 of the primary clip. Text is used only when it contains siteKeyword.
     * Any exception is printed and leaves the field cleared, which onResume then undoes.
     */
    private void autoFillFromClipboard() {
        try {
            binding.urlInput.setText("");
            String intentText = getIntent().getStringExtra("CopyIntent");

            // Only an empty extra falls through to the clipboard; a non-empty extra without the
            // keyword leaves the field empty even if the clipboard holds a link.
            if (intentText.equals("")) {

                if (clipboardManager.hasPrimaryClip()) {
                    // Both branches read item 0's text the same way and differ only in how they
                    // fetch it, so a clip of any MIME type is checked.
                    if (!(clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                        if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains(siteKeyword)) {
                            mediaUrl = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                            List<String> urlList = MainActivity.extractUrls(mediaUrl);
                            if (urlList.size() > 0)
                                mediaUrl = urlList.get(0);

                            binding.urlInput.setText(mediaUrl);
                        }

                    } else {
                        // Gets the clipboard as text.
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains(siteKeyword)) {
                            mediaUrl = item.getText().toString();
                            List<String> urlList = MainActivity.extractUrls(mediaUrl);
                            if (urlList.size() > 0)
                                mediaUrl = urlList.get(0);

                            binding.urlInput.setText(mediaUrl);
                        }
                    }
                }
            } else {
                // Same keyword test and first-URL extraction as the clipboard path, applied to the
                // extra.
                if (intentText.contains(siteKeyword)) {
                    mediaUrl = intentText;
                    List<String> urlList = MainActivity.extractUrls(mediaUrl);
                    if (urlList.size() > 0)
                        mediaUrl = urlList.get(0);
                    binding.urlInput.setText(mediaUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestMediaLink(String link) {
        try {
            // Newlines are dropped so text copied across lines posts as one value, e.g. "ab\ncd"
            // becomes "abcd".
            String linkStr = link.replace("\n", "");

            AppUtils appUtils = new AppUtils(context);
            // With no connection, the progress that startDownload showed is hidden here and a
            // toast is shown instead.
            if (appUtils.isNetworkConnected()) {

                if (apiClient != null) {

                    AppUtils.showProgress(context);
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("url", linkStr);
                    FormBody postBody = formBuilder.build();

                    // Posts the form field url=<link>; the reply goes to fetchCallback, which
                    // starts the second request.
                    apiClient.postForm(fetchCallback, postBody, "https://ripsave.com/getlink");

                }
            } else {
                AppUtils.hideProgress(context);
                AppUtils.showToast(context, getResources().getString(R.string.no_net_conn));
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * First stage of the two-request chain: it turns the form post's reply into the URL that
     * downloadCallback will receive.
     */
    private DisposableObserver<ResponseBody> fetchCallback = new DisposableObserver<ResponseBody>() {
        @Override
        public void onComplete() {
            AppUtils.hideProgress(context);
        }

        @Override
        public void onError(Throwable exception) {
            AppUtils.hideProgress(context);
            exception.printStackTrace();
            AppUtils.showToast(context, getResources().getString(R.string.no_media_on_tweet));
        }

        @Override
        public void onNext(ResponseBody response) {
            try {
                String res = response.string();

                // A body that isn't JSON, or has no "data" string, throws here and ends in the
                // no-media toast below.
                String jsonStr = new JSONObject(res).getString("data");

                // The "data" field holds an HTML page with the download link
                String url = "https://ripsave.com" + Jsoup.parse(jsonStr).select("a.downloadButton.gen-link").attr("href");

                // The href is relative, so it is appended to the site root: an href of "/x?id=1"
                // yields the root followed by "/x?id=1". With no matching anchor, Jsoup's attr
                // gives "" and the bare root is requested.
                apiClient.fetchJson(downloadCallback, url);

            } catch (Exception exception) {
                exception.printStackTrace();
                AppUtils.showToast(context, getResources().getString(R.string.no_media_on_tweet));
            }
        }
    };

    /**
     * Second stage: it reads the "f" and "t" strings of the JSON "data" object and starts the file
     * download.
     */
    private DisposableObserver<ResponseBody> downloadCallback = new DisposableObserver<ResponseBody>() {
        @Override
        public void onComplete() {
            AppUtils.hideProgress(context);
            helper.m();
        }

        @Override
        public void onError(Throwable exception) {
            AppUtils.hideProgress(context);
            exception.printStackTrace();
            AppUtils.showToast(context, getResources().getString(R.string.no_media_on_tweet));
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            // Hidden before parsing, so the spinner is gone whether the download starts or the
            // catch below shows a toast.
            AppUtils.hideProgress(context);

            try {
                String res = responseBody.string();
                JSONObject rootObj = new JSONObject(res);

                // Worked example: data {"f":"abc","t":"xyz"} gives the download path with query
                // ?s=abc&f=abc&t=xyz.
                String urlStr = "https://ripsave.com/download?s=" + rootObj.getJSONObject("data").getString("f") +
                        "&f=" + rootObj.getJSONObject("data").getString("f")
                        + "&t=" + rootObj.getJSONObject("data").getString("t");

                // The saved name comes from buildFileName, which ignores the URL and uses the
                // clock; the field is cleared only after downloadFile returns without throwing.
                AppUtils.downloadFile(urlStr, AppUtils.redditPath, context, buildFileName(urlStr));
                binding.urlInput.setText("");

            } catch (Exception exception) {
                exception.printStackTrace();
                AppUtils.showToast(context, getResources().getString(R.string.no_media_on_tweet));
            }

        }
    };


    /**
     * Wires the shared snack-video layout for this site: icon and title, the how-to guide shown
     * open with its second image hidden, and the back, help, download, paste and open-app buttons.
     * The clipboard service is fetched first because the paste handler reads it.
     */
    private void setupViews() {

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.guideLayout.howToContainer.setVisibility(View.VISIBLE);
            }
        });

        Glide.with(context).load(R.drawable.reddit).into(binding.appIcon);
        binding.appTitle.setText(R.string.reddit_app_name);

        Glide.with(context).load(R.drawable.rizzle01).into(binding.guideLayout.stepImage1);
        Glide.with(context).load(R.drawable.likee2).into(binding.guideLayout.stepImage2);
        Glide.with(context).load(R.drawable.rizzle02).into(binding.guideLayout.stepImage3);
        Glide.with(context).load(R.drawable.rizzle03).into(binding.guideLayout.stepImage4);
        Glide.with(context).load(R.drawable.rizzle04).into(binding.guideLayout.stepImage5);

        binding.guideLayout.stepText1.setText(getString(R.string.open_appname, getString(R.string.reddit_app_name)));
        binding.guideLayout.stepText2.setText(getString(R.string.copy_video_link_from_appname, getString(R.string.reddit_app_name)));
        binding.guideLayout.stepText3.setText(getString(R.string.click_appname_tab, getString(R.string.reddit_app_name)));

        // Of the five step images, the second is hidden, so the guide shows four.
        binding.guideLayout.stepImage2.setVisibility(View.GONE);
        binding.guideLayout.howToContainer.setVisibility(View.VISIBLE);


        // An empty field and text that Patterns.WEB_URL rejects get different toasts; only a
        // matching URL reaches the ad-or-download choice.
        binding.downloadButton.setOnClickListener(view -> {
            String linkStr = binding.urlInput.getText().toString();

            if (linkStr.equals(""))
                AppUtils.showToast(context, getResources().getString(R.string.enter_url));
            else {
                if (!Patterns.WEB_URL.matcher(linkStr).matches())
                    AppUtils.showToast(context, getResources().getString(R.string.enter_valid_url));
                else {
                    try {
                        // With an ad ready, the download waits for the ad's dismissal; otherwise
                        // it starts now.
                        if (interstitialAd.isAdLoaded()) {
                            downloadPending = true;
                            interstitialAd.show();
                        } else
                            startDownload();

                    } catch (Exception e) {
                    }
                }
            }

            // Runs after every tap, whatever the validation outcome.
            helper.g();
        });


        // Repeats the fill that onResume does, so a non-empty "CopyIntent" extra wins over the
        // clipboard on every press.
        binding.pasteButton.setOnClickListener(view -> autoFillFromClipboard());

        binding.openAppButton.setOnClickListener(view -> AppUtils.launchOrInstallApp(context, appPackage));
    }


    /*------------------------------------------FBPlacement Utils------------------------------------------------------*/

    public void loadInterstitialAd() {

        // Each call creates a new ad and listener. The dismissal listener calls this again, so a
        // new ad loads after each one shown, except after a back press.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_placement_interstitial_id));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After a back-triggered ad, dismissal finishes the screen and neither starts a
                // pending download nor loads another ad.
                if (backPressed) {
                    finish();
                    return;
                }

                // Runs the request the tap put off, then clears the flag so a later dismissal
                // doesn't repeat it.
                if (downloadPending) {
                    startDownload();
                    downloadPending = false;
                }

                // Loads the next ad so later taps and back presses can show one.
                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // Until a load succeeds, the isAdLoaded checks in the click and back handlers fall through
        // to downloading or finishing directly.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }


    /**
     * Ignores linkStr and returns the current epoch milliseconds plus ".mp4", e.g. 1234567 gives
     * "1234567.mp4". Calls in the same millisecond return the same name.
     */
    public String buildFileName(String linkStr) {
        String nameStr = "";
        try {
            nameStr = System.currentTimeMillis() + ".mp4";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameStr;
    }


    /**
     * Changes the activity's Resources configuration in place; onCreate calls it before
     * setupViews, so the getString calls there use the stored language.
     */
    public void setLocale(String lang) {

        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration cfg = resources.getConfiguration();

        cfg.locale = locale;
        resources.updateConfiguration(cfg, dm);

    }

    @Override
    public void onBackPressed() {

        // Without a loaded ad the screen finishes at once.
        try {

            // When an ad is shown, its dismissal calls finish.
            if (interstitialAd.isAdLoaded()) {
                backPressed = true;
                interstitialAd.show();
            } else
                finish();

        } catch (Exception ignored) {
        }
    }

    /**
     * Order: the binding comes before any view access, context and helper before setupViews wires
     * handlers that use them, and setLocale before setupViews reads strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_snack_video);

        context = RedditActivity.this;

        helper = new i.b.a.a.a.a(this);

        settings = new LanguageStore(context);
        setLocale(settings.getLanguage());

        apiClient = RemoteApi.create(context);

        AppUtils.createFolders();

        setupViews();
        AdHelper.loadBannerAd(context, binding.bannerContainer);
        loadInterstitialAd();

        // Registered here and released in onDestroy, so download-complete broadcasts reach the
        // shared receiver while this activity exists.
        registerReceiver(AppUtils.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Override
    protected void onResume() {
        super.onResume();

        context = RedditActivity.this;
        // Both are refreshed on each resume before the fill below reads them.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs on every resume, so a link copied in another app fills in on return. Typed text
        // stays when neither the extra nor the clipboard holds a link.
        String typed = binding.urlInput.getText().toString();
        autoFillFromClipboard();
        if (binding.urlInput.getText().toString().equals(""))
            binding.urlInput.setText(typed);
    }
}
