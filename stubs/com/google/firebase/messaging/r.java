// Stand-in for Firebase Cloud Messaging (a push host, not rebuilt): a push message and its data.
package com.google.firebase.messaging;

import java.util.Map;

public class r {
    private final Map<String, String> data;

    public r(Map<String, String> data) {
        this.data = data;
    }

    /** The message's data payload. */
    public Map<String, String> d() {
        return data;
    }
}
