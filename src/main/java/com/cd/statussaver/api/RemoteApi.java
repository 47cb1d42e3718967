package com.cd.statussaver.api;

import android.content.Context;

import com.cd.statussaver.model.TikTokVideo;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download screens' HTTP calls. Each runs on RxJava's io scheduler and reports to its observer
 * on the main thread: onNext with the result, then onComplete, or onError on any failure. The
 * observers are the screens' long-lived fields, so each call forwards to them instead of
 * subscribing them, and a screen can ask again.
 */
public class RemoteApi {
    private static RemoteApi instance;

    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Returns the one shared instance.
     */
    public static RemoteApi create(Context context) {
        if (instance == null) {
            instance = new RemoteApi();
        }
        return instance;
    }

    public void postForm(DisposableObserver<ResponseBody> observer, FormBody body, String url) {
        deliver(() -> execute(new Request.Builder().url(url).post(body).build()), observer);
    }

    public void fetchJson(DisposableObserver<ResponseBody> observer, String url) {
        get(observer, url);
    }

    public void fetchHtml(DisposableObserver<ResponseBody> observer, String url) {
        get(observer, url);
    }

    /**
     * Posts the encoded link as the form field "url" with the given User-Agent. The reply's JSON
     * field "url" (null when absent) makes the video.
     */
    public void fetchVideo(DisposableObserver<TikTokVideo> observer, String apiUrl, String encodedLink, String userAgent) {
        deliver(() -> {
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .header("User-Agent", userAgent)
                    .post(new FormBody.Builder().add("url", encodedLink).build())
                    .build();
            return new TikTokVideo(new JSONObject(execute(request).string()).optString("url", null));
        }, observer);
    }

    private void get(DisposableObserver<ResponseBody> observer, String url) {
        deliver(() -> execute(new Request.Builder().url(url).build()), observer);
    }

    /**
     * Reads the whole body off the main thread, so the observer gets it in memory.
     */
    private ResponseBody execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return ResponseBody.create(body.contentType(), body.bytes());
        }
    }

    private <T> void deliver(Callable<T> call, DisposableObserver<T> observer) {
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
