package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common), which can't be had here
 * (firebase-common and firebase-components are not served, so Firebase can't start).
 * The real one is started by Firebase's own content provider; here the application calls
 * initializeApp itself, and the other stand-ins read the context from it.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
