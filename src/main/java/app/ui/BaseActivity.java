/*
 * Base activity that turns a view model's LiveData events into toasts, message dialogs and a
 * loading overlay, and also handles runtime permissions, store redirects, restart and app exit.
 * onCreate gets the view model type from createViewModelClass and builds the view model with the
 * Application factory. Then observeViewModel binds one observer per LiveData to this activity's
 * lifecycle. The public static handle methods forward to private instance methods, so separate
 * classes that hold only an activity reference can reach them. The protected dialog field blocks
 * most dialog methods while it is set, but only showMessageRes, showNotice and showUpdateRequired
 * store what they show there.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.mvp.DialogView;
import app.mvp.EnvironmentChecker;
import io.reactivex.disposables.CompositeDisposable;
import app.util.DialogHelper;
import app.util.ForegroundTracker;
import app.util.Logger;
import app.util.PackageUtil;
import app.util.PermissionUtil;
import apicall.CommonHeaders;
import apicall.TokenErrorHandler;
import com.galtanor.vas.R;
import com.evdeto.vas.ui.FinishActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.util.ResourceLoader;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 이 앱의 최상위 Activity <br>
 * 비지니스 로직 별로 이 Activity를 상속 해야 한다.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity implements DialogView {
    /**
     * Request code for requestRuntimePermissions; onRequestPermissionsResult handles only this
     * code and passes any other code to super.
     */
    private static final int REQ_PERMISSION = 1001;
    /**
     * Request code for both settings screens started by openAppDetailsSettings; onActivityResult
     * matches it to re-check the pending permissions.
     */
    private static final int REQ_SETTINGS = 1002;
    static {
        // One checker is shared by every activity of either base class.
        EnvironmentChecker.register();
    }

    /**
     * Computed once during construction from toString(), so later title changes do not alter the
     * log tag.
     */
    protected final String tag = toString();
    /**
     * Disposed in onDestroy before super.onDestroy, so anything a subclass adds here ends with
     * this activity.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null when createViewModelClass returns null; observeViewModel then registers nothing.
     */
    protected T viewModel;

    /**
     * Non-null exactly while the overlay added by showInView is in place; hideLoadingOverlay
     * removes it and resets this to null.
     */
    protected View progressView;
    /**
     * While this is non-null, showConfirmDialog, showTwoButtonDialog, showSpannedDialog and
     * showMessageRes return null without showing anything, and showUpdateRequired returns early.
     */
    protected AlertDialog dialog;
    /**
     * Set only through setLoading; while true, onBackPressed and the toolbar home button both do
     * nothing.
     */
    protected boolean backPressBlocked;
    /**
     * The last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;
    /**
     * Permissions sent to the settings screen; set by openAppDetailsSettings, then read and
     * cleared in onActivityResult.
     */
    private String[] pendingPermissions;

    /**
     * Set by restartApp so that finish replaces the slide-out animation with no animation.
     */
    private boolean restartPending;

    /**
     * Subclasses return the view model type to create; returning null skips view model creation
     * and observation.
     */
    protected abstract Class<T> createViewModelClass();

    /**
     * Called first in exitApp, before finishAffinity, so the token error handler is stopped before
     * the activities close.
     */
    private void releaseResources() {
        Logger.logDebug(tag, ">> release");
        clearAppSession();
    }

    /**
     * Runs after every setContentView(int), so each layout passed there must contain R.id.toolbar;
     * setTitle re-applies the activity title to the new action bar.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getTitle());
    }

    /**
     * Both buttons get the same permissions array: "setting" and "close" each receive it through
     * their own listener.
     */
    private void showPermissionSettingsDialog(String[] permissions) {
        showResTwoButtonDialog(getText(R.string.optional_permission_setting_notice_message), R.string.dialog_btn_setting, new ItemClickListener(this, permissions), R.string.dialog_btn_close, new ItemSelectClickListener(this, permissions));
    }

    private void clearAppSession() {
        TokenErrorHandler.getInstance().stop();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the target in its own task; an ActivityNotFoundException is
     * caught only in openPlayStore and otherwise reaches the caller.
     */
    private void openUri(Uri uri) {
        Intent oneStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        oneStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(oneStoreIntent);
    }

    /**
     * Like the handle methods below, this forwards to a private instance method so that a class
     * holding only the activity can reach it.
     */
    public static void handleUnknownError(BaseActivity activity, Void unused) {
        activity.showUnknownError(unused);
    }

    public static void handleLoading(BaseActivity activity, Boolean loading) {
        // The Boolean is passed on as is; a null value throws when setProgressVisible unboxes it.
        activity.setProgressVisible(loading);
    }

    public static void handlePermissionSettingsConfirmed(BaseActivity activity, String[] permissions, DialogInterface v, int i) {
        activity.onPermissionSettingsConfirmed(permissions, v, i);
    }

    public static void handlePermissionSettingsCancelled(BaseActivity activity, String[] permissions, DialogInterface v, int i) {
        activity.onPermissionSettingsCancelled(permissions, v, i);
    }

    public static void handleToastResource(BaseActivity activity, Integer msgResId) {
        activity.showToastResource(msgResId);
    }

    public static void handleToast(BaseActivity activity, String message) {
        activity.showToastText(message);
    }

    public static void handleNetworkError(BaseActivity activity, Void unused) {
        activity.showNetworkError(unused);
    }

    public static void handleTimeoutError(BaseActivity activity, Void unused) {
        activity.showTimeoutError(unused);
    }

    public static void handleServerError(BaseActivity activity, Integer code) {
        activity.showServerError(code);
    }

    public static void handleFinishClick(BaseActivity activity, DialogInterface v, int i) {
        activity.onFinishClicked(v, i);
    }

    public static void handleExitClick(BaseActivity activity, DialogInterface v, int i) {
        activity.onExitClicked(v, i);
    }

    public static void handleDismissClick(BaseActivity activity, DialogInterface v, int i) {
        activity.dismissAndClose(v, i);
    }

    /**
     * Needs no activity because the click does nothing.
     */
    public static void handleNoOpClick(DialogInterface v, int i) {
        noOpClick(v, i);
    }

    public static void handleConfirmMessage(BaseActivity activity, String message) {
        activity.showMessageDialog(message);
    }

    public static void handleRetryClick(BaseActivity activity, DialogInterface v, int i) {
        activity.onRetryClicked(v, i);
    }

    public static void handleUpdateRequired(BaseActivity activity, Void unused) {
        activity.showUpdateDialog(unused);
    }

    private void openOneStore() {
        openUri(Uri.parse("onestore://common/product/0000314735"));
    }

    /**
     * Runs at the end of onCreate, after viewModel is assigned; each observer is bound to this
     * activity's lifecycle, so delivery stops when the activity is destroyed.
     */
    private void observeViewModel() {
        if (viewModel == null) {
            return;
        }
        viewModel.getPrimaryResId().observe(this, new PrimaryResIdObserver(this));
        viewModel.getStringMessage().observe(this, new ActivityToastTextObserver(this));
        viewModel.getLoadingState().observe(this, new LoadingStateObserver(this));
        viewModel.getServerErrorCode().observe(this, new ServerErrorCodeObserver(this));
        viewModel.getNetworkErrorEvent().observe(this, new ActivityNetworkErrorObserver(this));
        viewModel.getTimeoutEvent().observe(this, new ActivityTimeoutErrorObserver(this));
        viewModel.getErrorEvent().observe(this, new ActivityUnknownErrorObserver(this));
        viewModel.getTextEvent().observe(this, new ActivityMessageDialogObserver(this));
        viewModel.getUpdateRequiredEvent().observe(this, new ActivityUpdateDialogObserver(this));
    }

    private void openWebsite() {
        openUri(Uri.parse("http://m.onestore.co.kr"));
    }

    /**
     * Tries the market scheme first; if no installed app handles it, the same app page opens as an
     * https link instead.
     */
    private void openPlayStore() {
        try {
            openUri(Uri.parse("market://details?id=com.galtanor.vas"));
        } catch (ActivityNotFoundException e) {
            openUri(Uri.parse("https://play.google.com/store/apps/details?id=com.galtanor.vas"));
        }
    }

    /**
     * The code is ignored, so every server error shows the same message; because it goes through
     * showMessageRes, nothing is shown while dialog is set.
     */
    private void showServerError(Integer code) {
        showMessageRes(R.string.server_error_message);
    }

    private void showNetworkError(Void unused) {
        showMessageRes(R.string.dialog_msg_network);
    }

    private void showTimeoutError(Void unused) {
        showMessageRes(R.string.dialog_msg_timeout);
    }

    private void showUnknownError(Void unused) {
        showMessageRes(R.string.unknown_error_message);
    }

    /**
     * Both arguments are ignored; dismissDialog finishes this activity.
     */
    private void dismissAndClose(DialogInterface dialog, int which) {
        dismissDialog();
    }

    private void showMessageDialog(String message) {
        // Removes any loading overlay before the message dialog appears.
        hideLoadingOverlay();
        showConfirmDialog(message, getString(R.string.dialog_btn_confirm), new DialogTertiaryClickListener(this));
    }

    private void showUpdateDialog(Void unused) {
        showUpdateRequired();
    }

    private void showToastResource(Integer msgResId) {
        showToastRes(msgResId, Toast.LENGTH_SHORT);
    }

    private void showToastText(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void setProgressVisible(Boolean loading) {
        // True attaches a transparent overlay through clearScreen, and false removes it; a null
        // Boolean throws when it is unboxed here.
        if (loading) {
            clearScreen();
        } else {
            hideLoadingOverlay();
        }
    }

    /**
     * Ends the app the same way as onFinishClicked.
     */
    private void onExitClicked(DialogInterface v, int i) {
        exitApp();
    }

    private void onRetryClicked(DialogInterface v, int i) {
        // Opens the store or site, and then launchStoreOrWeb itself calls exitApp.
        launchStoreOrWeb();
    }

    private void onFinishClicked(DialogInterface v, int i) {
        exitApp();
    }

    private static void noOpClick(DialogInterface v, int i) {
        // no-op
    }

    private void onPermissionSettingsConfirmed(String[] permissions, DialogInterface v, int i) {
        openAppDetailsSettings(permissions);
    }

    private void onPermissionSettingsCancelled(String[] permissions, DialogInterface v, int i) {
        onPermissionsDenied(permissions);
    }

    @Override
    public AlertDialog showMessage(CharSequence prefix) {
        // Goes through showConfirmDialog, so it returns null while dialog is set, and it does not
        // store its own dialog there.
        return showConfirmDialog(prefix, getText(R.string.dialog_btn_confirm), DismissClickListener.INSTANCE);
    }

    @Override
    public AlertDialog showLinkifiedMessage(CharSequence prefix, int resId, DialogInterface.OnClickListener listener, List<Pair<Pattern, Linkify.TransformFilter>> spans) {
        return DialogHelper.showLinkifiedDialog(this, prefix, getText(resId), listener, spans, false);
    }

    public void restartApp() {
        // makeRestartActivityTask clears the task and starts the intro screen as its root;
        // restartPending is set afterwards so the next finish runs without animation.
        Intent startActivityIntent = Intent.makeRestartActivityTask(new ComponentName(getPackageName(), "com.evdeto.vas.ui.intro.IntroActivity"));
        startActivity(startActivityIntent);
        restartPending = true;
    }

    protected void applyEnterAnimation() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void dismissDialog() {
        // Finishes the whole activity instead of closing an AlertDialog.
        finish();
    }

    protected void applyExitAnimation() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showToast(final String message, int duration) {
        // Cancelling the previous toast lets a rapid second message replace the first instead of
        // queueing behind it.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    protected void openAppDetailsSettings(String[] permissions) {
        // Stored before launching, so onActivityResult can re-check these permissions when the
        // user returns.
        pendingPermissions = permissions;

        try {
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(settingsIntent, REQ_SETTINGS);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            // Falls back to the app list when no screen handles the per-app details intent; it
            // uses the same request code, so the re-check still runs.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), REQ_SETTINGS);
        }
    }

    @TargetApi(23)
    public void requestRuntimePermissions(String[] permissions) {
        // requestPermissions is an API 23 method; its result arrives in onRequestPermissionsResult
        // with REQ_PERMISSION.
        requestPermissions(permissions, REQ_PERMISSION);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; the dialogs and toasts here are built
        // with this activity instead.
        return getApplicationContext();
    }

    @Override
    public AlertDialog showMessageRes(int resId) {
        // For example, if a network error and then a timeout arrive while the first message is
        // still stored in dialog, the second returns null and is not shown.
        if (dialog != null) {
            return null;
        }

        // Stored in dialog, so later gated dialogs are suppressed while it is set.
        dialog = showConfirmDialog(getText(resId), getText(R.string.dialog_btn_confirm), new DialogSecondaryClickListener(this));
        return dialog;
    }

    /** A notice whose confirm button ends the app, as in com.evdeto.vas.ui.BaseActivity. */
    @Override
    public AlertDialog showNotice(CharSequence message) {
        // Same gate as showMessageRes: it returns null without showing anything while dialog is
        // set.
        if (dialog != null) {
            return null;
        }
        dialog = showConfirmDialog(message, getText(R.string.dialog_btn_confirm), new DialogPrimaryClickListener(this));
        return dialog;
    }

    protected void launchStoreOrWeb() {
        // When isInstalledBySkt holds, the OneStore app opens if installed and otherwise the
        // website; in every other case the Play Store opens.
        if (PackageUtil.isInstalledBySkt(getApplicationContext())) {
            if (PackageUtil.isOneStoreInstalled(getApplicationContext())) {
                openOneStore();
            } else {
                openWebsite();
            }
        } else {
            openPlayStore();
        }

        // After the store or site opens, exitApp finishes this task and starts the finish
        // screen.
        exitApp();
    }

    @Override
    public void finish() {
        // super.finish runs first and the exit slide is applied next; when a restart is pending,
        // overridePendingTransition(0, 0) replaces that slide so the intro appears without
        // animation.
        super.finish();
        applyExitAnimation();
        if (restartPending) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void showUpdateRequired() {
        // Returns without showing anything while another dialog is stored, so a second update
        // event does not stack another dialog.
        if (dialog != null) {
            return;
        }

        // The update button uses DialogQuaternaryClickListener and the exit button uses
        // DialogPrimaryClickListener; the result is stored to block later dialogs.
        dialog = showTwoButtonDialog(getText(R.string.dialog_msg_update_mandatory), getText(R.string.dialog_btn_update), new DialogQuaternaryClickListener(this), getText(R.string.dialog_btn_exit), new DialogPrimaryClickListener(this));
    }

    @Override
    public void showToastRes(int messageResId, int duration) {
        showToast(getString(messageResId), duration);
    }

    @Override
    public void close() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity in its task, and SINGLE_TOP
        // reuses that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public final void exitApp() {
        // Releases the session first; on API 16 and later finishAffinity closes this task's
        // activities, and then FinishActivity starts in a new, cleared task.
        releaseResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }

        Intent intent = new Intent(this, FinishActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public AlertDialog showTwoButtonDialog(final CharSequence messasge, CharSequence positive, DialogInterface.OnClickListener ps, CharSequence negative, DialogInterface.OnClickListener ns) {
        // Unlike showUpdateRequired, this does not store its result in dialog; the dialog cannot
        // be cancelled by outside touch or back, since false is passed.
        if (dialog != null) {
            return null;
        }

        return DialogHelper.showTwoButtonDialog(this, messasge, null, positive, ps, negative, ns, false);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Resources are preloaded on every return from settings, even when no permissions are
        // pending.
        if (requestCode == REQ_SETTINGS) {
            ResourceLoader.preload(this);

            // A settings result with no pending permissions ends here without calling either hook.
            if (pendingPermissions == null) {
                return;
            }

            boolean granted = PermissionUtil.hasAllPermissions(getContext(), pendingPermissions);
            if (granted) {
                onPermissionsGranted(pendingPermissions);
            } else {
                onPermissionsDenied(pendingPermissions);
            }

            // Cleared so that a later settings result cannot report these permissions again.
            pendingPermissions = null;
            return;
        } else {
            // Results for any other request code go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressBlocked) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyEnterAnimation();
        // FLAG_SPLIT_TOUCH allows a multi-touch gesture to be split between this window and other
        // windows that also support splitting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);

        // Headers are initialised with the application context before the view model is created.
        CommonHeaders.init(getApplicationContext());

        Class<T> viewModelType = createViewModelClass();
        if (viewModelType != null) {
            // The AndroidViewModelFactory passes the Application to AndroidViewModel subclasses;
            // ViewModelProviders returns the same instance across recreation of this activity.
            viewModel = ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(viewModelType);
        }

        // restored after a configuration change: restart from the intro screen
        if (savedInstanceState != null) {
            // On restored state the intro screen is started with restartPending set, the session
            // is cleared and this activity finishes; observeViewModel still runs afterwards.
            Logger.logError(" !! Restarting by Configuration Change");
            restartApp();
            clearAppSession();
            finish();
        }

        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home button goes through onBackPressed, so backPressBlocked applies to it
        // too.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Preloads resources before the request code is checked, so this also runs for results
        // handled by super.
        ResourceLoader.preload(this);

        if (requestCode == REQ_PERMISSION) {
            // An empty result array, as with a cancelled request, counts as denied; for example,
            // [GRANTED, DENIED] stops at the second entry and shows the settings dialog.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                onPermissionsGranted(permissions);
            } else {
                showPermissionSettingsDialog(permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public AlertDialog showSpannedDialog(Spanned prefix, CharSequence resId, DialogInterface.OnClickListener listener) {
        if (dialog != null) {
            return null;
        }

        // The resId argument is text, used directly as the button label.
        return DialogHelper.showLinkifiedDialog(this, prefix, resId, listener, null, false);
    }

    @Override
    public void showInView(ViewGroup root, int bgColor) {
        // Keeps at most one overlay; a second call while one is shown does nothing, even with a
        // different root or colour.
        if (progressView != null) {
            return;
        }

        // Inflates with attachToRoot false so the root's layout params apply, then adds the
        // overlay explicitly; bgColor is a colour resource id, not a colour value.
        progressView = LayoutInflater.from(this).inflate(R.layout.item_progress, root, false);
        progressView.setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
        root.addView(progressView);
    }

    @Override
    public AlertDialog showResTwoButtonDialog(CharSequence msg, int positiveResId, DialogInterface.OnClickListener listener, int negativeResId, DialogInterface.OnClickListener listener2) {
        return showTwoButtonDialog(msg, getText(positiveResId), listener, getText(negativeResId), listener2);
    }

    @Override
    public void hideSoftKeyboard() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void clearScreen() {
        // Covers the content view with a transparent overlay while loading.
        showInView((ViewGroup) findViewById(android.R.id.content), R.color.transparent);
    }

    @Override
    public String toString() {
        // Falls back to the simple class name when there is no title.
        return (getTitle() == null) ? getClass().getSimpleName() : getTitle().toString();
    }

    @Override
    public void hideLoadingOverlay() {
        if (progressView == null) {
            return;
        }

        // The parent may already be gone; the reference is cleared either way so showInView can
        // add a new overlay.
        ViewGroup gettingRemoved = (ViewGroup) progressView.getParent();
        if (gettingRemoved != null) {
            gettingRemoved.removeView(progressView);
        }

        progressView = null;
    }

    @Override
    public AlertDialog showConfirmDialog(CharSequence msg, CharSequence btnText, DialogInterface.OnClickListener listener) {
        if (dialog != null) {
            return null;
        }

        // Returns null while dialog is set, but does not store the dialog it shows.
        return DialogHelper.showLinkifiedDialog(this, msg, btnText, listener, null, false);
    }

    /**
     * Hook called when every requested permission is granted, from either the request result or
     * the settings re-check.
     */
    protected void onPermissionsGranted(String[] permissions) {
        // for override method
    }

    @Override
    public void setLoading(boolean loading) {
        // Only blocks or allows back presses; it shows no overlay.
        backPressBlocked = loading;
    }

    /**
     * Hook called when the user closes the settings notice or returns from settings without every
     * permission.
     */
    protected void onPermissionsDenied(String[] permissions) {
        // for override method
    }
}
