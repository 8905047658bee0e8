/*
 * Singleton activity-lifecycle callback that counts started activities. It tells its listeners
 * when the count goes from 0 to 1 (foreground) and back to 0 (background). The counts only move
 * once this object is registered for the application's lifecycle callbacks. Every other lifecycle
 * callback is left empty.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private final static ForegroundTracker INSTANCE = new ForegroundTracker();
    /**
     * Number of activities currently between onStart and onStop.
     */
    private int startedCount = 0;
    /**
     * Listeners are kept for the life of the singleton, and the same listener can be added more
     * than once.
     */
    private final List<ForegroundListener> listeners = new ArrayList<>();

    private ForegroundTracker(){
    }

    public static ForegroundTracker getInstance(){
        return INSTANCE;
    }

    public void addListener(ForegroundListener listener){
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
        // Fires only on the 0→1 step. For example, A starts (1, foreground), B starts (2,
        // nothing), A stops (1), B stops (0, background).
        if(startedCount == 1){
            Logger.logDebug("--> Foreground");
            for (ForegroundListener listener: listeners){
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        if(startedCount == 0){
            Logger.logDebug("--> Background");
            for (ForegroundListener listener: listeners){
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Both callbacks receive the activity whose start or stop caused the change.
     */
    public interface ForegroundListener {
        void onForeground(Activity activity);
        void onBackground(Activity activity);
    }
}
