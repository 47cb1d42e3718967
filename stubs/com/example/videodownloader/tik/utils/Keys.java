// Stand-in for the maker's native key module, which can't be had. The SoundCloud service address
// and its download prefix are settings (system properties soundcloud.url and soundcloud.api, this
// machine when unset); encryptData encodes a link for the service in Base64.
package com.example.videodownloader.tik.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Keys {
    public static String secretSoundCloudUrl() {
        return System.getProperty("soundcloud.url", "http://localhost/");
    }

    public static String secretSoundCloudApi() {
        return System.getProperty("soundcloud.api", "http://localhost/");
    }

    public static String encryptData(Context context, String link) {
        return Base64.encodeToString(link.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
