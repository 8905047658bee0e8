package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Stand-in for Crashlytics' internal Logger (the obfuscated z4.b_2 in the app): Crashlytics is not
 * used here (see FirebaseCrashlytics), so this holds only the members the app's copied breadcrumb
 * receiver calls and writes to the device log.
 */
public class Logger {
    private static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        Log.d(TAG, text);
    }

    public void w(String text) {
        Log.w(TAG, text);
    }
}
