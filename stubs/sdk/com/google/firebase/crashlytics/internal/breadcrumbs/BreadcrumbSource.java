package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Stand-in for Crashlytics' internal BreadcrumbSource (the obfuscated b5.b_2 in the app):
 * Crashlytics is not used here (see FirebaseCrashlytics), so this holds only the member the app's
 * copied breadcrumb receiver implements. A source hands its breadcrumbs to the registered handler.
 */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
