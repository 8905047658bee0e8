/*
 * Logs each activity lifecycle step, tagged "[Activity]" with the activity's toString, once this
 * is registered on the Application. Creation, resume, pause and destruction are logged at error
 * level, start and stop at debug level, and saving instance state logs nothing.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.logError("[Activity]", activity + " --> CREATED");
    }

    public void onActivityDestroyed(Activity activity) {
        Logger.logError("[Activity]", activity + " --> DESTROYED");
    }

    public void onActivityPaused(Activity activity) {
        Logger.logError("[Activity]", activity + " --> PAUSED");
    }

    public void onActivityResumed(Activity activity) {
        Logger.logError("[Activity]", activity + " --> RESUMED");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityStarted(Activity activity) {
        Logger.logDebug("[Activity]", activity + " --> STARTED");
    }

    public void onActivityStopped(Activity activity) {
        Logger.logDebug("[Activity]", activity + " --> STOPPED");
    }
}
