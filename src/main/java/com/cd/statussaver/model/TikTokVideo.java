package com.cd.statussaver.model;

/**
 * The TikTok service's answer: the address of the video file.
 */
public class TikTokVideo {
    private final String url;

    public TikTokVideo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
