/*
 * Shared base for this app's screens: onCreate creates and attaches a presenter of type T, and
 * onDestroy detaches it and disposes the subscriptions. It also implements DialogView's dialogs,
 * toasts and loading overlay, where the `dialog` field acts as a guard that makes most show
 * methods return null while one is tracked. Runtime permission results (request 1001) and returns
 * from the system settings screen (request 1002) both end in the onPermissionGranted or
 * onPermissionDenied hooks. exitApp stops the session, clears the task and launches
 * FinishActivity. The public static handle* methods let click listener classes in another package
 * reach the private dialog handlers.
 */
package com.evdeto.vas.ui;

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

import app.mvp.BasePresenter;
import app.mvp.DialogView;
import app.mvp.DismissClickListener;
import app.mvp.EnvironmentChecker;
import app.mvp.ArrayClickListenerE;
import app.mvp.ArrayClickListenerF;
import app.mvp.ForwardingClickListener;
import app.mvp.ForwardingClickListenerB;
import app.mvp.ForwardingClickListenerC;
import app.mvp.ForwardingClickListenerD;
import app.util.DialogHelper;
import app.util.ForegroundTracker;
import app.util.Logger;
import app.util.PackageUtil;
import app.util.PermissionUtil;

import apicall.CommonHeaders;
import apicall.TokenErrorHandler;

import analytics.Analytics;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.util.ResourceLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Base for screens paired with a presenter of type T. It implements DialogView, but dismissDialog
 * does something other than its name: it finishes the activity.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
    implements DialogView {

    /**
     * Set once, when the instance is built, through the overridden toString, so it keeps whatever
     * title or class name was available at that moment.
     */
    protected final String tag = toString();
    /**
     * Disposed in onDestroy, so any subscription a subclass or presenter adds here ends with the
     * screen.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from createPresenter in onCreate and may be null; onDestroy detaches it and nulls it.
     */
    protected T presenter;
    /**
     * Guard checked by most show methods; only showMessageRes, showNotice and showUpdateRequired
     * assign it.
     */
    protected AlertDialog dialog;
    /**
     * Written only by setLoading; while true, onBackPressed swallows the press, and the toolbar
     * home button does too because it goes through onBackPressed.
     */
    protected boolean backPressBlocked;
    /**
     * Non-null exactly while an overlay added by showInView is tracked; hideLoadingOverlay removes
     * it and clears the field.
     */
    protected View progressView;
    /**
     * Set by restartApp so that finish replaces the exit transition with none.
     */
    private boolean restarting;
    /**
     * Stored by openAppSettings before the settings screen opens, then read and cleared by
     * checkPermission when request 1002 returns.
     */
    private String[] pendingPermissions;
    /**
     * The last toast shown, kept so showToast can cancel it before showing a new one.
     */
    private Toast toast;

    static {
        // Runs once per process, not once per activity; the checker is shared with app.ui.BaseActivity.
        EnvironmentChecker.register();
    }

    /**
     * 다이얼로그에서 스토어로 이동 후 앱 종료
     */
    private void onOpenStoreClick(DialogInterface dialog, int which) {
        openStore();
    }

    /**
     * 다이얼로그에서 앱 종료 버튼 클릭 시 앱 종료
     */
    private void onExitClick(DialogInterface dialog, int which) {
        exitApp();
    }

    /**
     * Reached through handleExitConfirm; like the other confirm handler, it closes the whole app
     * rather than only the dialog.
     */
    private void onMessageConfirmClick(DialogInterface dialog, int which) {
        exitApp();
    }

    private void onNoticeConfirmClick(DialogInterface dialog, int which) {
        exitApp();
    }

    /**
     * Empty body for a button that only needs to close the dialog, which AlertDialog does by
     * itself after a button click.
     */
    private static void doNothing(DialogInterface dialog, int which) {}

    /**
     * Passes the denied list on, so checkPermission can check those same permissions again after
     * the settings screen returns.
     */
    private void onOpenSettingsClick(String[] deniedPermissions, DialogInterface dialog, int which) {
        openAppSettings(deniedPermissions);
    }

    /**
     * Reports the denial right away, without a visit to settings.
     */
    private void onDeniedDialogClick(String[] deniedPermissions, DialogInterface dialog, int which) {
        onPermissionDenied(deniedPermissions);
    }

    // static entry points for the app.mvp click listener classes
    public static void handleOpenStoreClick(BaseActivity activity, DialogInterface dialog, int which) {
        // Each static bridge forwards its arguments unchanged to the matching private handler.
        activity.onOpenStoreClick(dialog, which);
    }

    public static void handleExitClick(BaseActivity activity, DialogInterface dialog, int which) {
        activity.onExitClick(dialog, which);
    }

    public static void handleExitConfirm(BaseActivity activity, DialogInterface dialog, int which) {
        activity.onMessageConfirmClick(dialog, which);
    }

    public static void handleNegativeExitClick(BaseActivity activity, DialogInterface dialog, int which) {
        activity.onNoticeConfirmClick(dialog, which);
    }

    public static void ignoreDialogClick(DialogInterface dialog, int which) {
        doNothing(dialog, which);
    }

    public static void handleSettingsClick(BaseActivity activity, String[] deniedPermissions, DialogInterface dialog, int which) {
        activity.onOpenSettingsClick(deniedPermissions, dialog, which);
    }

    public static void handleDeniedClick(BaseActivity activity, String[] deniedPermissions, DialogInterface dialog, int which) {
        activity.onDeniedDialogClick(deniedPermissions, dialog, which);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is treated as a back press, so it is also blocked while loading.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the request code that openAppSettings uses; resultCode and data are ignored
        // because checkPermission reads the current permission state instead.
        if (requestCode == 1002) {
            checkPermission();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkPermission() {
        // Called first, as in onRequestPermissionsResult, before any permission hook runs.
        ResourceLoader.preload(this);

        // Null when the settings screen was not opened through openAppSettings, and then nothing
        // is reported; clearing it afterwards keeps a second 1002 result from reporting again.
        if (pendingPermissions != null) {
            if (PermissionUtil.hasAllPermissions(getContext(), pendingPermissions)) {
                onPermissionGranted(pendingPermissions);
            } else {
                onPermissionDenied(pendingPermissions);
            }
            pendingPermissions = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when createPresenter returned null. The presenter is detached before the
        // subscriptions are disposed and before super.onDestroy.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // After this call the composite is disposed, so anything added to it later is disposed at
        // once instead of being kept.
        disposables.dispose();

        super.onDestroy();
    }

    private void releaseResources() {
        Logger.logDebug(tag, ">> release");
        // Releasing consists of stopping the token error handler through clearSession.
        clearSession();
    }

    private void clearSession() {
        TokenErrorHandler.getInstance().stop();
    }

    @Override
    public final void exitApp() {
        // 세션 정리
        releaseResources();

        // 태스크의 모든 액티비티 정리
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // finishAffinity exists only from API 16; below that, no activity is finished here and
            // only the CLEAR_TASK flag below acts on the task.
            finishAffinity();
        }

        // 앱 종료 화면 실행
        final Intent intent = new Intent(this, FinishActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the target task before FinishActivity starts,
        // so FinishActivity is left as its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void initToolbar() {
        // The layout passed to setContentView(int) must contain a Toolbar with id toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Sets the current title again so that it appears on the action bar that was just
        // installed.
        setTitle(getTitle());
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; dialogs and toasts pass `this`
        // instead.
        return getApplicationContext();
    }

    /**
     * May return null; onCreate then skips attaching a view.
     */
    protected abstract T createPresenter();

    /**
     * Hook for subclasses; it receives the array that was requested or stored in
     * pendingPermissions.
     */
    protected void onPermissionGranted(String[] permission) {}

    protected void onPermissionDenied(String[] permission) {}

    private void showPermissionSettingDialog(String[] deniedPermissions) {
        // Both listeners get the same denied array, so whichever button is pressed can report or
        // recheck those permissions.
        showResTwoButtonDialog(getText(R.string.optional_permission_setting_notice_message), R.string.dialog_btn_setting,
                new ArrayClickListenerE(this, deniedPermissions), R.string.dialog_btn_close,
                new ArrayClickListenerF(this, deniedPermissions));
    }

    protected void openAppSettings(String[] permissions) {
        // Must be stored before the launch, because checkPermission needs it when request 1002
        // comes back.
        pendingPermissions = permissions;
        try {
            // 앱 상세 설정화면을 연다.
            final Intent intentNew = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(intentNew, 1002);

        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            // 예외시 앱 목록 설정화면으로 시도한다.
            final Intent intentOld = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intentOld, 1002);
        }
    }

    @TargetApi(23)
    public void requestPermissionsCompat(String[] permissions) {
        // requestPermissions exists only from API 23, and @TargetApi only silences lint, so
        // callers must check the version before calling.
        requestPermissions(permissions, 1001);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
        int[] grantResult) {
        ResourceLoader.preload(this);

        // Example: grantResult {GRANTED, DENIED} makes the loop stop at the second entry, so
        // allGranted is false and the settings dialog is shown.
        if (requestCode == 1001) {
            // 모든 권한이 허용되었는지 확인
            boolean allGranted = grantResult.length > 0;
            // An empty grantResult counts as not granted.
            for (int result : grantResult) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                onPermissionGranted(permissions);
            } else {
                // Refusal does not call onPermissionDenied directly; the dialog's close button or
                // the return from settings reports it later.
                showPermissionSettingDialog(permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    public void restartApp() {
        // makeRestartActivityTask clears the task and starts IntroActivity as its new root.
        startActivity(Intent.makeRestartActivityTask(
            new ComponentName(getPackageName(), "com.evdeto.vas.ui.intro.IntroActivity")));
        // Set after the launch and read in finish, which the restart path in onCreate calls next.
        restarting = true;
    }

    protected void enterAnimation() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    protected void exitAnimation() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public String toString() {
        // Falls back to the class's simple name when there is no title.
        return getTitle() == null ? getClass().getSimpleName() : getTitle().toString();
    }

    /* 다이얼로그 */
    @Override
    public AlertDialog showMessage(CharSequence message) {
        // Unlike showMessageRes, this does not assign the dialog field; the guard inside
        // showConfirmDialog still applies.
        return showConfirmDialog(message, getText(R.string.dialog_btn_confirm), DismissClickListener.INSTANCE);
    }

    @Override
    public AlertDialog showMessageRes(int messageRes) {
        // Returns null without showing anything while a dialog is tracked.
        if (dialog != null) {
            return null;
        }
        // The dialog field is assigned the dialog that showConfirmDialog returns.
        dialog = showConfirmDialog(getText(messageRes), getText(R.string.dialog_btn_confirm), new ForwardingClickListener(this));
        return dialog;
    }

    @Override
    public AlertDialog showConfirmDialog(CharSequence message, CharSequence ok, DialogInterface.OnClickListener listener) {
        if (dialog != null) {
            return null;
        }
        return DialogHelper.showLinkifiedDialog(this, message, ok, listener, null, false);
    }

    @Override
    public AlertDialog showNotice(CharSequence message) {
        if (dialog != null) {
            return null;
        }
        dialog = showConfirmDialog(message, getText(R.string.dialog_btn_confirm), new ForwardingClickListenerD(this));
        return dialog;
    }

    @Override
    public AlertDialog showResTwoButtonDialog(CharSequence message, int positiveButtonRes, DialogInterface.OnClickListener positiveListener, int negativeButtonRes, DialogInterface.OnClickListener negativeListener) {
        // Turns the button resource ids into text and delegates, so the dialog guard in
        // showTwoButtonDialog applies.
        return showTwoButtonDialog(message, getText(positiveButtonRes), positiveListener, getText(negativeButtonRes), negativeListener);
    }

    @Override
    public AlertDialog showTwoButtonDialog(CharSequence message, CharSequence positive, DialogInterface.OnClickListener positiveListener, CharSequence negative, DialogInterface.OnClickListener negativeListener) {
        if (dialog != null) {
            return null;
        }
        return DialogHelper.showTwoButtonDialog(this, message, null, positive, positiveListener, negative, negativeListener, false);
    }

    @Override
    public AlertDialog showLinkifiedMessage(CharSequence message, int positiveButton, DialogInterface.OnClickListener positiveListener, List<Pair<Pattern, Linkify.TransformFilter>> filters) {
        // Unlike the other show methods, this one does not check the dialog field, so it shows
        // even while a dialog is tracked.
        return DialogHelper.showLinkifiedDialog(this, message, getText(positiveButton),
            positiveListener, filters, false);
    }

    @Override
    public AlertDialog showSpannedDialog(Spanned message, CharSequence button, DialogInterface.OnClickListener listener) {
        if (dialog != null) {
            return null;
        }
        return DialogHelper.showLinkifiedDialog(this, message, button, listener, null, false);
    }

    /** Shows a toast from a string resource. */
    @Override
    public void showToastRes(int messageRes, int duration) {
        // Goes through showToast, so a toast that is still showing is cancelled first.
        showToast(getString(messageRes), duration);
    }

    @Override
    public void setLoading(boolean loading) {
        // Only blocks the back button; it shows no progress view.
        backPressBlocked = loading;
    }

    @Override
    public void dismissDialog() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate so that the slide-in transition replaces the default
        // opening animation.
        enterAnimation();

        // Lets a touch that starts in this window be split with other windows that also support
        // split touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);

        CommonHeaders.init(getApplicationContext());

        // The presenter is attached before the restart check, so on the restart path onDestroy
        // still detaches it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(BaseActivity.this);
        }

        // 구성 변경으로 재생성된 경우 앱을 처음부터 다시 시작
        if (savedInstanceState != null) {
            // Order matters: restartApp sets restarting before finish, so finish plays no
            // transition; clearSession stops the token handler before this copy closes.
            Logger.logError(" !! Restarting by Configuration Change");
            restartApp();
            clearSession();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Presses are dropped while setLoading(true) is in effect.
        if (backPressBlocked) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showToast(String message, int duration) {
        // Cancelling the previous toast keeps rapid calls from queueing toasts one after another.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    @Override
    public void hideSoftKeyboard() {
        // When no view has focus there is no window token to use, and the call does nothing.
        final View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            final InputMethodManager inputManager =
                (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void showInView(ViewGroup parent, int backgroundColor) {
        // Only one overlay can exist at a time. Further calls are ignored until hideLoadingOverlay
        // removes it.
        if (progressView != null) {
            return;
        }
        // Inflates without attaching so that the parent's layout params apply, then adds the view
        // explicitly.
        progressView = LayoutInflater.from(this).inflate(R.layout.item_progress, parent, false);
        // backgroundColor is a color resource id, not a color value; clearScreen passes
        // R.color.transparent.
        progressView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        parent.addView(progressView);
    }

    @Override
    public void hideLoadingOverlay() {
        if (progressView == null) {
            return;
        }
        // The parent is read when the overlay is removed; if the view is already detached, only
        // the field is cleared.
        ViewGroup parent = (ViewGroup) progressView.getParent();
        if (parent != null) {
            parent.removeView(progressView);
        }
        progressView = null;
    }

    /** Shows the progress overlay (DialogView's clearScreen); hideLoadingOverlay removes it. */
    @Override
    public void clearScreen() {
        // Covers the activity's content root with a transparent overlay.
        showInView((ViewGroup) this.findViewById(android.R.id.content), R.color.transparent);
    }

    private void openUri(Uri uri) {
        Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK keeps the opened page out of this app's task, which exitApp clears next.
        uriIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(uriIntent);
    }

    protected void openStore() {
        // The store is chosen by how the app was installed: the isInstalledBySkt branch opens a
        // store app if present, or else its web page; every other case opens Play.
        if (PackageUtil.isInstalledBySkt(getApplicationContext())) {
            if (PackageUtil.isOneStoreInstalled(getApplicationContext())) {
                openOneStore();
            } else {
                openOneStoreWeb();
            }
        } else {
            openPlayStore();
        }

        // exitApp runs after the store intent in every branch, including the web fallback.
        exitApp();
    }

    private void openPlayStore() {
        // Tries the market scheme first; if no app handles it, the same listing opens as a web
        // URL. openOneStore and openOneStoreWeb have no such fallback.
        try {
            openUri(Uri.parse("market://details?id=com.galtanor.vas"));
        } catch (ActivityNotFoundException ex) {
            openUri(Uri.parse("https://play.google.com/store/apps/details?id=com.galtanor.vas"));
        }
    }

    private void openOneStore() {
        openUri(Uri.parse("onestore://common/product/0000314735"));
    }

    private void openOneStoreWeb() {
        openUri(Uri.parse("http://m.onestore.co.kr"));
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish; when restarting, the (0, 0) call that
        // follows overrides it, because the last override wins.
        exitAnimation();
        if (restarting)
            overridePendingTransition(0, 0);
    }

    @Override
    public void close() {
        // With CLEAR_TOP and SINGLE_TOP, when MainActivity is already in the task, the activities
        // above it are finished and the existing instance receives the intent instead of a new one
        // being created.
        Intent startMain = new Intent(this, MainActivity.class);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(startMain);
    }

    @Override
    public void showUpdateRequired() {
        // While another dialog is tracked, nothing is shown and nothing is tracked.
        if (dialog != null) {
            return;
        }

        // The update and exit buttons use the B and C forwarding listeners, and the returned
        // dialog is tracked.
        dialog = showTwoButtonDialog(getText(R.string.dialog_msg_update_mandatory),
            getText(R.string.dialog_btn_update), new ForwardingClickListenerB(this),
            getText(R.string.dialog_btn_exit), new ForwardingClickListenerC(this));

        // 필수업데이트 팝업 노출 tracking
        Analytics.getInstance().trackScreen("변경 안내 팝업");
        Analytics.getInstance().setCurrentScreen(this, "변경 안내 팝업");
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every layout set through this overload gets its toolbar installed; other setContentView
        // overloads are not overridden.
        super.setContentView(layoutResID);
        initToolbar();
    }
}
