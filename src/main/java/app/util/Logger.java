/*
 * Static logging facade. Logcat output happens only when AppConfig.debug is true, always under the
 * tag "Logger" with the caller's tag folded into the text. Warnings, errors, logDebugReport and
 * the two Throwable methods also always go to Crashlytics; logDebug does not.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.certtype.AppConfig;

public class Logger {
    public static void logDebug(String tag, String message) {
        if (AppConfig.debug) {
            Log.d("Logger", formatMessage(tag, message));
        }
    }

    public static void logWarning(String tag, String message) {
        if (AppConfig.debug) {
            Log.w("Logger", formatMessage(tag, message));
        }

        // Crashlytics receives the message without the tag prefix.
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logError(String tag, String message) {
        if (AppConfig.debug) {
            Log.e("Logger", formatMessage(tag, message));
        }

        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Empty or null messages become "null", and a non-empty tag is prefixed; for example,
     * ("Dialog", "x") gives "Dialog: x".
     */
    private static String formatMessage(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "null";
        }

        if (!TextUtils.isEmpty(tag)) {
            message = tag + ": " + message;
        }

        return message;
    }

    /**
     * The one-argument forms pass a null tag, so no prefix is added.
     */
    public static void logDebug(String format){
        logDebug(null,format);
    }

    public static void logWarning(String format){
        logWarning(null,format);
    }

    public static void logError(String format){
        logError(null,format);
    }

    @Deprecated
    public static void logDebugReport(String tag, String message){
        if (AppConfig.debug) {
            Log.d("Logger", formatMessage(tag, message));
        }
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Prints the stack trace only in debug but always records the exception as non-fatal;
     * logException does exactly the same.
     */
    public static void reportError(Throwable e) {
        if(AppConfig.debug){
            e.printStackTrace();
        }

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logException(Throwable e) {
        if(AppConfig.debug){
            e.printStackTrace();
        }
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
