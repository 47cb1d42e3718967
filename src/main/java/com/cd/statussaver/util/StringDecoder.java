package com.cd.statussaver.util;

public class StringDecoder {

    /**
     * The address of the TikTok service: the setting tiktok.api.url (a system property), or null
     * when it is unset.
     */
    public static String getDecodedText() {
        return System.getProperty("tiktok.api.url");
    }
}
