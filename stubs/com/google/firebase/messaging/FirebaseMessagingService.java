// Stand-in for Firebase Cloud Messaging (a push host, not rebuilt): the service that Android
// starts for push messages; the app overrides r (a message arrived) and t (a new token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void r(r remoteMessage) {
    }

    public void t(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
