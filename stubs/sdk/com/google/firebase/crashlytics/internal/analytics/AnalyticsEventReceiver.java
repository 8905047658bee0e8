package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/**
 * Stand-in for Crashlytics' internal AnalyticsEventReceiver (the obfuscated a5.b_2 in the app):
 * Crashlytics is not used here (see FirebaseCrashlytics), so this holds only the member the app's
 * copied breadcrumb receiver implements. It receives each logged analytics event.
 */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
