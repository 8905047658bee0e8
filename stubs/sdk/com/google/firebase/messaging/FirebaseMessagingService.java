package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for FCM's FirebaseMessagingService (Firebase can't start here: firebase-common and
 * firebase-components are not served). With no FCM connection nothing delivers messages; the
 * two callbacks the app overrides stay, and a test can call them directly.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
