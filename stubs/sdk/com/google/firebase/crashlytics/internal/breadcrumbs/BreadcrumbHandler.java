package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Stand-in for Crashlytics' internal BreadcrumbHandler (the obfuscated b5.a_2 in the app):
 * Crashlytics is not used here (see FirebaseCrashlytics), so this holds only the member the app's
 * copied breadcrumb receiver calls. It records one breadcrumb line.
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
