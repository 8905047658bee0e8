package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics. The oldest served firebase-crashlytics (18.4.3; 19.3.0 and
 * 20.0.6 are newer, no 17.x is served) is built on firebase-common 20.3 and firebase-components
 * 17.1: its registrar calls Component.Builder.name/eagerInDefaultApp and deferred dependencies,
 * which the served firebase-components 16.0.0 that firebase-messaging 20.1.5 and analytics 17.4.0
 * are built on lacks, and it brings firebase-sessions (Kotlin coroutines, DataStore). So nothing is
 * sent; log lines and exceptions go to the device log instead.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Recorded exception", throwable);
    }
}
