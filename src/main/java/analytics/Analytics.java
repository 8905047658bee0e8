/*
 * Keeps one process-wide tracker that forwards every screen and event call to a single
 * FirebaseAnalytics instance; init creates it and getInstance or getTracker fetch it. The many
 * alias methods lead into three paths: setCurrentScreen for screens with an activity, sendScreen
 * for screens without one, and logEvent(String, Bundle) for events. Each path ends in notifyHit,
 * which logs the hit and may toast it. init must run before any getInstance call.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import app.certtype.AppConfig;
import app.util.Logger;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one analytics wrapper over Firebase Analytics. Screens go to setCurrentScreen (or a
 * screen_view event where no activity is given); events go to logEvent, either with one
 * parameter (event, key, value), as category/action/label, or with a bundle. With the developer
 * override AppConfig.toastAnalytics on, each hit is also shown as a toast.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    /**
     * Event and parameter names that sendScreen uses to record a screen as an ordinary event when
     * no activity is available.
     */
    private static final String EVENT_SCREEN_VIEW = "screen_view";
    private static final String PARAM_SCREEN_NAME = "screen_name";
    /**
     * Bundle keys for the category/action/label and count events; the category itself becomes the
     * event name.
     */
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_LABEL = "label";
    private static final String PARAM_VALUE = "value";

    /**
     * Guarded by the class lock through the synchronized init and getInstance.
     */
    private static Analytics instance;

    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics(Context context) {
        // Only the application context is kept, so an activity passed to init is not held by the
        // long-lived instance; the debug toasts use this context too.
        this.context = context.getApplicationContext();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
    }

    /**
     * Only the first call creates the instance; later calls, even with another context, change
     * nothing.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new Analytics(context);
        }
    }

    /**
     * Throws IllegalStateException until init has run, so a call made before setup fails at once.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Analytics.init was not called");
        }
        return instance;
    }

    public static Analytics getTracker() {
        return getInstance();
    }

    // ---- screens ----

    public void setCurrentScreen(Activity activity, String screenName) {
        // Firebase needs an activity to set the current screen, so without one the screen is
        // logged as a screen_view event instead.
        if (activity == null) {
            sendScreen(screenName);
            return;
        }
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
        notifyHit("screen", screenName);
    }

    public void sendScreen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        firebaseAnalytics.logEvent(EVENT_SCREEN_VIEW, bundle);
        notifyHit("screen", screenName);
    }

    public void sendScreen(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    public void trackScreen(String screenNameFormat, Object... args) {
        sendScreen(format(screenNameFormat, args));
    }

    public void trackScreen(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    public void setScreenName(String screenName) {
        sendScreen(screenName);
    }

    public void setScreen(String screenName) {
        sendScreen(screenName);
    }

    public void logScreenView(String screenName) {
        sendScreen(screenName);
    }

    public void logScreen(String screenName) {
        sendScreen(screenName);
    }

    public void logScreen(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    public void logScreenForActivity(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    public void sendScreenView(String screenName) {
        sendScreen(screenName);
    }

    public void sendScreenView(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    public void startScreenTracking(Activity activity, String screenName) {
        setCurrentScreen(activity, screenName);
    }

    // ---- events ----

    public void logEvent(String eventName) {
        // A null bundle sends the event with no parameters, and notifyHit shows an empty detail.
        logEvent(eventName, (Bundle) null);
    }

    /** An event with the activity's screen: recorded as that screen. */
    public void logEvent(Activity activity, String screenName) {
        // Records a screen, not an event: the second argument is the screen name, and a null
        // activity falls back to a screen_view event.
        setCurrentScreen(activity, screenName);
    }

    public void logEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
        notifyHit(eventName, params == null ? "" : params.toString());
    }

    /** An event with one parameter. */
    public void logEvent(String eventName, String paramKey, String paramValue) {
        Bundle bundle = new Bundle();
        bundle.putString(paramKey, paramValue);
        logEvent(eventName, bundle);
    }

    /** A category/action event whose label is built from a format. */
    public void logEvent(String category, String action, String labelFormat, Object... args) {
        // The category becomes the event name, and the action and formatted label become
        // parameters; for example, category "menu", action "open" and label "tab %d" with argument
        // 2 send event "menu" with action "open" and label "tab 2".
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ACTION, action);
        bundle.putString(PARAM_LABEL, format(labelFormat, args));
        logEvent(category, bundle);
    }

    public void logEventBundle(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    public void logEventParam(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void logEventWithParam(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void logItemEvent(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void logParamEvent(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void logViewItemClick(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void trackClick(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void trackSearch(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void sendItemEvent(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void sendEvent(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void sendEvent(String category, String action) {
        // Same as the category/action event, but without a label parameter.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ACTION, action);
        logEvent(category, bundle);
    }

    public void sendEventFormat(String category, String action, String labelFormat, Object... args) {
        logEvent(category, action, labelFormat, args);
    }

    public void trackEvent(String eventName) {
        logEvent(eventName);
    }

    public void trackEvent(String category, String action) {
        sendEvent(category, action);
    }

    public void trackEvent(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, paramKey, paramValue);
    }

    public void trackEvent(String category, String action, String labelFormat, Object... args) {
        logEvent(category, action, labelFormat, args);
    }

    /** An event carrying a count as its value. */
    public void sendCount(String eventName, int count) {
        Bundle bundle = new Bundle();
        // The int is widened to a long for the bundle, so 5 is stored as 5L under value.
        bundle.putLong(PARAM_VALUE, count);
        logEvent(eventName, bundle);
    }

    public void logClick(String category, String action, String label) {
        // The explicit empty array selects the varargs category/action/label overload. A plain
        // three-string call would bind to the fixed-arity single-parameter logEvent instead. With
        // no arguments, format returns the label unchanged.
        logEvent(category, action, label, new Object[0]);
    }

    public void logCategoryEvent(String category, String action, String label) {
        logEvent(category, action, label, new Object[0]);
    }

    public void trackAction(String category, String action, String label) {
        logEvent(category, action, label, new Object[0]);
    }

    private static String format(String pattern, Object... args) {
        // Skips String.format when there are no arguments, so a label such as "50%" is returned as
        // is instead of throwing on the bare %. With arguments, the pattern must be a valid format
        // string.
        return args == null || args.length == 0 ? pattern : String.format(pattern, args);
    }

    private void notifyHit(String name, String detail) {
        // Every hit is logged at debug level; the toast appears only when AppConfig.toastAnalytics
        // is set.
        Logger.logDebug(TAG, name + " " + detail);
        if (AppConfig.toastAnalytics) {
            Toast.makeText(context, name + "\n" + detail, Toast.LENGTH_SHORT).show();
        }
    }
}
