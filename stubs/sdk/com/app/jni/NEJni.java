package com.app.jni;

import android.app.Activity;
import android.content.Context;

import com.apps.N23;

/**
 * Stand-in for the native protection library's bridge (libNEJni), which can't be had here.
 * It runs no environment or permitted-time check, so it approves nothing: every verdict it
 * gives is a failed check, and N23 never launches the intro from it.
 */
public final class NEJni {
    private NEJni() {}

    /** The launcher's check: answered as a failed check of unknown cause. */
    public static void call_process(Activity activity) {
        N23.showErrorCode(-1);
    }

    /** The process-start check: no check runs, nothing is approved. */
    public static void call__process2(Context context) {
    }

    /** Called when the launcher stops with its alert shown: nothing to tear down. */
    public static void call__process05() {
    }
}
