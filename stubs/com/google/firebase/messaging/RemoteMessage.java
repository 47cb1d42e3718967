// Stand-in for Firebase Cloud Messaging (a push host, not rebuilt): a push message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** A message whose data payload is the bundle's string values. */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            data.put(key, bundle.getString(key));
        }
    }

    /** The message's data payload. */
    public Map<String, String> getData() {
        return data;
    }
}
