/*
 * Reacts to ForegroundTracker callbacks. When an activity other than the intro screen comes to the
 * foreground, it runs the lock-screen, SIM and airplane-mode checks in that order and stops at the
 * first failure. While in the foreground it also listens for airplane-mode and SIM-state
 * broadcasts and shows a FatalDialog when they report a bad state; onBackground unregisters them.
 * All this work uses an application Context held weakly and cached from the activities it is
 * given.
 */
package app.mvp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.LockScreenActivity;
import com.evdeto.vas.ui.dialog.FatalDialog;

import app.callback2.ValueMapper;
import app.prefs.AccountPreferences;
import app.util.ForegroundTracker;
import app.util.Logger;
import app.util.PhoneUtils;

import java.lang.ref.WeakReference;

public class EnvironmentChecker implements ForegroundTracker.ForegroundListener {

    /** The one checker of the process; both activity base classes register through register(). */
    private static EnvironmentChecker registered;

    /** Registers the shared checker on ForegroundTracker once; later calls do nothing. */
    public static synchronized void register() {
        if (registered == null) {
            registered = new EnvironmentChecker();
            ForegroundTracker.getInstance().addListener(registered);
        }
    }


    /**
     * Set by cacheContext at the start of onForeground and onBackground, before any check or
     * receiver call reads it.
     */
    private WeakReference<Context> appContext;

    /**
     * The broadcast carries a boolean "state" extra. Only true, meaning the mode was switched on,
     * shows the fatal dialog; a missing extra counts as false.
     */
    private final BroadcastReceiver airplaneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean state = intent.getBooleanExtra("state", false);
            if (state) {
                Logger.logDebug("EnvironmentChecker", " !! Airplane mode is enabled");
                FatalDialog.show(context, R.string.dialog_msg_airplane);
            }
        }
    };

    /**
     * Any SIM state change rechecks readiness. A logged-in user whose SIM is not ready has their
     * preferences cleared and sees the fatal SIM dialog.
     */
    private final BroadcastReceiver simReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logDebug("dev", "[DEV][EnvironmentChecker][onReceive] NetworkUtil.hasUSIM() call ");
            if (!PhoneUtils.isSimReady(context)) {
                Logger.logDebug("EnvironmentChecker", " !! SIM Changed: has no USim");
                if (AccountPreferences.isLoggedIn()) {
                    showSimDialog(context);
                }
            }
        }
    };

    /**
     * These static bridges let the *CheckFunction adapters reach the private checks.
     */
    public static boolean checkLockScreen(EnvironmentChecker checker, Activity activity) {
        return checker.showLockScreenIfNeeded(activity);
    }

    public static boolean checkAirplane(EnvironmentChecker checker, Activity activity) {
        return checker.isAirplaneModeOn(activity);
    }

    public static boolean checkUsim(EnvironmentChecker checker, Activity activity) {
        return checker.checkUsimReady(activity);
    }

    /**
     * Fails and shows the fatal dialog only when airplane mode is on; with no cached context the
     * check passes.
     */
    private boolean isAirplaneModeOn(Activity activity) {
        Context ctx = appContext.get();
        if(ctx != null) {
            if (PhoneUtils.isAirplaneModeOn(ctx)) {
                Logger.logDebug("EnvironmentChecker", " !! Airplane mode is on");
                FatalDialog.show(ctx, R.string.dialog_msg_airplane);
                return false;
            }
        }
        return true;
    }

    // Runs the checks in order and stops at the first one that fails
    @SafeVarargs
    private final boolean checkAll(Activity activity, ValueMapper<Activity, Boolean>... checkers) {
        // Each result is cast and unboxed. For example, if the SIM check returns false, this
        // returns false before the airplane check runs, so one pass shows at most one of those
        // fatal dialogs.
        for(ValueMapper checker : checkers) {
            if(!(Boolean) checker.map(activity)) return false;
        }
        return true;
    }

    /**
     * Every path returns true, so the later checks always run; this only decides whether to launch
     * LockScreenActivity.
     */
    private boolean showLockScreenIfNeeded(Activity activity) {
        if(!AccountPreferences.isPasswordSaved()) return true;
        if(LockScreenActivity.isVisible()) return true;
        // Debounces the launch: a last-input time within 1000 ms of now means no lock screen. With
        // last input at t, a foreground at t+800 ms skips; at t+1500 ms it launches and stamps the
        // new time.
        if(System.currentTimeMillis() - AccountPreferences.getLoginLastInputTime() <= 1000) return true;
        AccountPreferences.setLoginLastInputTime(System.currentTimeMillis());
        Context ctx = appContext.get();
        Intent intent = new Intent(ctx, LockScreenActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        return true;
    }

    private boolean checkUsimReady(Activity activity) {
        Context ctx = appContext.get();
        Logger.logDebug("dev", "[DEV][EnvironmentChecker][checkUSim] NetworkUtil.hasUSIM() call ");
        // With no cached context the check passes. A SIM that is not ready fails the check either
        // way, but only a logged-in user gets the dialog and has their account data cleared.
        if(ctx != null && !PhoneUtils.isSimReady(ctx)) {
            Logger.logDebug("EnvironmentChecker", " !! USim is not ready");
            if (AccountPreferences.isLoggedIn()) {
                showSimDialog(ctx);
            }
            return false;
        }
        return true;
    }

    /**
     * Keeps the first application context until the reference is cleared, so later activities do
     * not replace it.
     */
    private void cacheContext(Activity activity) {
        if(appContext == null || appContext.get() == null) {
            appContext = new WeakReference<>(activity.getApplicationContext());
        }
    }

    /**
     * Compares the exact runtime class name, so a subclass of the intro activity does not match
     * and is still checked.
     */
    private boolean isIntroActivity(Activity activity) {
        return "com.evdeto.vas.ui.intro.IntroActivity".equals(activity.getClass().getName());
    }

    private void showSimDialog(Context context) {
        // Clears account preferences before showing the dialog, so saved account state is already
        // gone when it appears.
        AccountPreferences.clear();
        FatalDialog.show(context, R.string.dialog_msg_sim);
    }

    private void registerReceivers() {
        Logger.logDebug("EnvironmentChecker", ">> Register Environment Change Observers");
        Context ctx = appContext.get();
        if(ctx != null) {
            // The same two receiver objects are registered on every foreground call, and
            // onBackground removes them.
            ctx.registerReceiver(airplaneReceiver, new IntentFilter("android.intent.action.AIRPLANE_MODE"));
            ctx.registerReceiver(simReceiver, new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));
        }
    }
    private void unregisterReceivers() {
        Logger.logDebug("EnvironmentChecker", ">> Unregister Environment Change Observers");
        unregisterReceiver(airplaneReceiver);
        unregisterReceiver(simReceiver);
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        Context ctx = appContext.get();
        if(ctx == null) return;
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered. It is caught and logged, so the second receiver is still unregistered.
        try {
            ctx.unregisterReceiver(receiver);
        } catch(RuntimeException e) {
            Logger.logException(e);
        }
    }


    @Override
    public void onForeground(Activity activity) {
        cacheContext(activity);
        if(!isIntroActivity(activity)) {
            // New adapters are built on each call; their order decides which check can stop the
            // ones after it.
            checkAll(activity, new LockScreenCheckFunction(this), new UsimCheckFunction(this), new AirplaneCheckFunction(this));
        }
        // Runs even for the intro activity and even when a check failed.
        registerReceivers();
    }

    @Override
    public void onBackground(Activity activity) {
        // Caches the context here too, so unregistering has a context even if no foreground call
        // set one.
        cacheContext(activity);
        unregisterReceivers();
    }
}
