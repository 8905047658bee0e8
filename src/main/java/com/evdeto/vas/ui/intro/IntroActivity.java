/*
 * Launch screen that checks permissions, airplane mode and network, then starts the presenter,
 * analytics, a remote config fetch and the token error handler. onCreate logs device info,
 * registers for a dynamic link and copies the intent's URI into CommonHeaders before running
 * startIntroFlow; a failed check stops the flow, and onAllPermissionsGranted runs it again. The
 * presenter reports through the IntroView methods, which show dialogs or swap fragments into
 * android.R.id.content, while handler classes reach private methods through public static entry
 * points. startTimeMillis, set in onCreate, lets runAfterMinimumDelay hold later steps until at
 * least 1200 ms after creation.
 */
package com.evdeto.vas.ui.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.util.Logger;
import app.util.PermissionUtil;
import app.util.PhoneUtils;
import app.util.SupporterSetup;
import app.util.Version;

import apicall.CommonHeaders;
import apicall.TokenErrorHandler;

import app.intro.handlers.IntroCancelClickListener;
import app.intro.handlers.IntroCheckResultHandler;
import app.intro.handlers.IntroDialogPositiveListener;
import app.intro.handlers.IntroExitClickListener;
import app.intro.handlers.IntroFailureListener;
import app.intro.handlers.IntroFinishRunnable;
import app.intro.handlers.IntroListErrorHandler;
import app.intro.handlers.IntroListResultHandler;
import app.intro.handlers.IntroNextRunnable;
import app.intro.handlers.IntroRemoteConfigListener;
import app.intro.handlers.IntroRetryClickListener;
import app.intro.handlers.IntroTaskResultHandler;
import app.intro.handlers.IntroUpdateClickListener;
import app.intro.handlers.ServiceUnavailableFragment;

import app.terms.ui.ServiceTermsFragment;

import analytics.Analytics;

import app.prefs.AccountPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.AppVersionDto;
import com.evdeto.vas.model.remote.dto.ServiceStatusDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.LockScreenActivity;
import com.evdeto.vas.ui.main.MainActivity;

import java.util.List;

public class IntroActivity extends BaseActivity<IntroPresenter>
        implements IntroView, PermissionNoticeFragment.PermissionGrantListener {

    private PermissionNoticeFragment splashFragment;

    /**
     * Holds whichever terms screen was shown last; onBackPressed uses it to divert the back key
     * while that fragment is visible.
     */
    private ServiceTermsFragment termsFragment;
    /**
     * Wall-clock time taken in onCreate, the base from which runAfterMinimumDelay measures its
     * 1200 ms floor.
     */
    private long startTimeMillis;

    /**
     * Both animation hooks are empty overrides, so the base class versions do not run for this
     * screen.
     */
    @Override
    protected void enterAnimation() {
    }

    @Override
    protected void exitAnimation() {
    }

    @Override
    protected IntroPresenter createPresenter() {
        return new IntroPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the one navigateToHome uses for LockScreenActivity; whatever result
        // comes back, the flow moves to navigateToLogin and super is not called.
        if(requestCode == 1) {
            navigateToLogin();
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDone() {
        showConfirmDialog(
                getString(R.string.dialog_msg_sim),
                getText(R.string.dialog_btn_confirm),
                new IntroExitClickListener(this));
    }

    @Override
    public void finishIntro() {
        showConfirmDialog(
                getString(R.string.dialog_msg_login_error),
                getText(R.string.dialog_btn_confirm),
                new IntroDialogPositiveListener(this));
    }

    @Override
    public void showAppVersion(AppVersionDto versionDto) {

        // The running version is the fixed string 1.8.3. If isLowerThanString reports it lower
        // than the mandatory version, the required-update path runs; otherwise the optional update
        // dialog appears, whatever the latest version is.
        Version currentVersion = Version.parse("1.8.3");
        if (currentVersion.isLowerThanString(versionDto.mandatoryUpdateVersion)) {
            showUpdateRequired();
        } else {
            showOptionalUpdateDialog(versionDto);
        }

    }

    @Override
    public void onAllPermissionsGranted() {

        // showFragment commits a removal of the splash fragment, then the environment checks run
        // again.
        showFragment(splashFragment);

        // Airplane mode or a missing network stops the flow there, and each path shows its own
        // message.
        startIntroFlow();
    }

    @Override
    public void navigateToHome() {
        // Opened for result with request code 1 so onActivityResult can continue to
        // navigateToLogin.
        startActivityForResult(new Intent(this, LockScreenActivity.class), 1);
    }

    @Override
    public void showServerStatus(ServiceStatusDto serviceStatusDto) {
        // A null status falls back to the generic error text; otherwise the unavailable screen
        // gets the title and contents.
        if (serviceStatusDto == null) {
            showMessageRes(R.string.unknown_error_message);
        } else {
            replaceWithFragment(ServiceUnavailableFragment.newInstance(serviceStatusDto.title, serviceStatusDto.contents));
        }
    }

    @Override
    public void navigateToLogin() {
        // Flags the services for update and reloads the application's service manager at once;
        // only the finishing step waits for the minimum delay.
        AccountPreferences.setWillUpdateServices(true);
        ((MainApplication) getContext().getApplicationContext()).getServiceManager().reload();
        runAfterMinimumDelay(new IntroFinishRunnable(this));
    }

    @Override
    public void showUpdateTerms(List<TermsInfoDto> termsInfoList) {

        // The list-taking factory receives true alongside the terms, and the field keeps this
        // fragment for the back-key check.
        termsFragment = ServiceTermsFragment.newInstance(termsInfoList, true);
        termsFragment.setTitle2(getString(R.string.updated_terms_title));
        termsFragment.setCallback(new IntroListResultHandler(this));

        replaceWithFragment(termsFragment);

        Analytics.getInstance().sendScreen("서비스약관 및 개인정보 수집업데이트");
        Analytics.getInstance().setCurrentScreen(this, "서비스약관 및 개인정보 수집업데이트");
    }

    @Override
    public void showInitialTerms() {

        termsFragment = ServiceTermsFragment.newInstance();
        termsFragment.setTitle2(getString(R.string.initial_terms_title));
        // Unlike showUpdateTerms, the initial screen uses the no-argument factory and
        // IntroListErrorHandler as callback, and logs a sign-up event instead of screen views.
        termsFragment.setCallback(new IntroListErrorHandler(this));

        replaceWithFragment(termsFragment);

        Analytics.getInstance().logEvent("account_signup", "item_name", "회원가입");
    }


    @Override
    public void onBackPressed() {

        try {
            // While a terms fragment is visible the back key asks to confirm cancelling the
            // agreement instead of leaving; any exception from either branch is printed and
            // swallowed.
            if (termsFragment != null && termsFragment.isVisible()) {
                termsFragment.confirmCancelAgreement();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before any other work so the minimum splash delay counts from creation.
        startTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.activity_intro);

        SupporterSetup.checkSupporter(this);
        logDeviceInfo();
        // The dynamic link lookup is only registered here and its result arrives later, while
        // storeDeepLink copies the launching intent's URI into CommonHeaders before startIntroFlow
        // runs.
        registerDynamicLinks();
        storeDeepLink();
        startIntroFlow();
    }

    private void startIntroFlow() {

        // When this fails, analytics, remote config and the token error handler are not started.
        // onAllPermissionsGranted later runs this flow again.
        if (!isEnvironmentReady()) return;

        startPresenterFlow();

        trackIntroAnalytics();

        fetchRemoteConfig();

        TokenErrorHandler.getInstance().start();
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = ((MainApplication) getApplication()).getRemoteConfig();

        // FirebaseRemoteConfig.fetch takes seconds: 0 fetches fresh values when a supporter is
        // installed, otherwise cached values up to 3600 seconds old are accepted.
        long fetchInterval = new SupporterSetup(this).isSupporterInstalled() ? 0 : 1 * 60 * 60;

        // Passing the activity scopes the completion listener to its lifecycle.
        remoteConfig.fetch(fetchInterval)
                .addOnCompleteListener(this, new IntroRemoteConfigListener(remoteConfig));
    }

    private static void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig,
                                              Task<Void> task) {
        // Fetched values are activated only on success, yet both flags are logged either way, so a
        // failed fetch logs whatever values were active before.
        if (task.isSuccessful()) {
            Logger.logDebug("[Remote Config Get Success!]");
            remoteConfig.activate();
        } else {
            Logger.logDebug("[Remote Config Get Fail!]");
        }
        Logger.logDebug("[RemoteConfig]", "show_description : " + remoteConfig.getBoolean("show_description"));
        Logger.logDebug("[RemoteConfig]", "show_price : " + remoteConfig.getBoolean("show_price"));
    }

    private void startPresenterFlow() {
        presenter.start();
    }

    private void trackIntroAnalytics() {
        // Comparing from the literal side keeps a missing extra from throwing; a push launch sends
        // the push screen before the Intro screen.
        if ("push".equals(getIntent().getStringExtra("from"))) {
            Analytics.getInstance().sendScreen("push");
            Analytics.getInstance().setCurrentScreen(this, "push");
        }
        Analytics.getInstance().sendScreen("Intro");
        Analytics.getInstance().setCurrentScreen(this, "Intro");
    }

    private void registerDynamicLinks() {
        // Success goes to an IntroTaskResultHandler built around this activity, failure to the
        // shared IntroFailureListener; both listeners are activity-scoped.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new IntroTaskResultHandler(this))
                .addOnFailureListener(this, IntroFailureListener.INSTANCE);
    }

    private boolean isEnvironmentReady() {
        Logger.logDebug(tag, ">> checkEnvironment");

        // Checks run in order, permissions, airplane mode, network, and stop at the first failure,
        // each showing its own prompt and returning false.
        if (!PermissionUtil.hasDefaultPermissions(this)) {
            // Without permissions the splash fragment is prepared and the next step is scheduled
            // after the minimum delay.
            showSplashAndDelay();
            return false;
        }

        if (PhoneUtils.isAirplaneModeOn(getApplicationContext())) {
            showAirplaneMessage();
            return false;
        }

        if (!PhoneUtils.isNetworkConnected(getApplicationContext())) {

            Logger.logDebug(tag, " !! Network is not available");

            showConfirmDialog(
                    getText(R.string.dialog_msg_network),
                    getText(R.string.dialog_btn_confirm),
                    new IntroRetryClickListener(this));

            return false;
        }

        return true;
    }

    private void logDeviceInfo() {

        Logger.logDebug(tag, " ## Version name: 1.8.3");
        Logger.logDebug(tag, " ## Version code: 1083250");
        Logger.logDebug(tag, " ## OS version: " + Build.VERSION.RELEASE);
        Logger.logDebug(tag, " ## Android SDK: " + Build.VERSION.SDK_INT);

        // The instance id arrives asynchronously, so the token line may be logged after the rest
        // of the device info.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new IntroCheckResultHandler(this));

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getNetworkOperator returns the numeric MCC plus MNC code, not a carrier name.
        String carrierName = telephonyManager.getNetworkOperator();
        Logger.logDebug(tag, " ## NetworkOperator: " + carrierName);
    }

    private void storeDeepLink() {
        // The URI may be null when the intent carries no data; it is handed to CommonHeaders as
        // is.
        Uri data = getIntent().getData();
        CommonHeaders.applyUri(data);
    }

    private void logFirebaseToken(InstanceIdResult pushInfo) {
        Logger.logDebug(tag, " ## Firebase token: " + pushInfo.getToken());
    }

    private static void logError(Exception e) {
        Logger.reportError(e);
    }

    private void handleDynamicLink(PendingDynamicLinkData dynamicLinkData) {
        // A null result means no dynamic link and changes nothing; otherwise the link replaces the
        // intent data and is applied to CommonHeaders again, so startMainActivity later forwards
        // it to MainActivity.
        if (dynamicLinkData != null) {
            Uri deepLink = dynamicLinkData.getLink();
            getIntent().setData(deepLink);
            storeDeepLink();

            Logger.logDebug(tag, "! Dynamic link: " + deepLink.toString());
        }
    }

    private void showSplashAndDelay() {
        // Created once and reused when the permission check fails again.
        if (splashFragment == null) {
            splashFragment = PermissionNoticeFragment.newInstance();
        }

        runAfterMinimumDelay(new IntroNextRunnable(this));
    }

    private void showFragment(Fragment fragment) {
        // Despite its name this commits a removal of the fragment.
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commit();
    }

    private void replaceWithFragment(Fragment fragment) {
        // A visible fragment is left in place; otherwise it replaces the content view with a fade,
        // using commitAllowingStateLoss so the commit does not throw after state has been saved.
        if (fragment.isVisible()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    private void showSplashFragment() {
        replaceWithFragment(splashFragment);
    }

    private void showOptionalUpdateDialog(final AppVersionDto version) {

        showTwoButtonDialog(
                getText(R.string.dialog_msg_update_optional),
                getText(R.string.dialog_btn_update),
                new IntroCancelClickListener(this),
                getText(R.string.dialog_btn_no),
                new IntroUpdateClickListener(
                        this,
                        version));
    }

    private void showAirplaneMessage() {
        showMessageRes(R.string.dialog_msg_airplane);
    }

    private void runAfterMinimumDelay(Runnable run) {
        // With onCreate at t, a call at t+700 ms posts the runnable 500 ms later, while a call at
        // t+1500 ms runs it at once on the caller's thread; new Handler() binds to the calling
        // thread's Looper.
        final int minimumDelay = 1_200;
        final long elapsedDelayMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedDelayMillis < minimumDelay) {
            new Handler().postDelayed(run, minimumDelay - elapsedDelayMillis);
        } else {
            run.run();
        }
    }

    /**
     * Clears account preferences before navigateToLogin, the same steps as clearSessionAndRestart.
     */
    private void clearSessionOnClick(DialogInterface dialogInterface, int i) {
        AccountPreferences.clear();
        navigateToLogin();
    }

    /**
     * The DTO's version field is saved before the presenter is asked to check the login.
     */
    private void saveVersionAndProceed(AppVersionDto version) {
        AccountPreferences.setUpdateVersion(version.version);
        presenter.checkLogin();
    }

    private void closeApp(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void clearSessionAndRestart(DialogInterface dialogInterface, int i) {
        AccountPreferences.clear();
        navigateToLogin();
    }

    /**
     * The dialog arguments are ignored; only the version captured by the listener matters.
     */
    private void onUpdateDialogClick(AppVersionDto version, DialogInterface dialog, int which) {
        saveVersionAndProceed(version);
    }

    private void onAirplaneDismiss(DialogInterface dialog, int which) {
        openStore();
    }

    private void startMainActivity() {
        Intent originalIntent = getIntent();
        // MainActivity receives the intent data, possibly replaced by a dynamic link, and finish
        // takes the intro off the back stack.
        Intent mainIntent = new Intent(IntroActivity.this, MainActivity.class);
        mainIntent.setData(originalIntent.getData());
        startActivity(mainIntent);
        finish();
    }

    /**
     * Removes the terms fragment and passes the agreement pairs to submitTerms; a null list is
     * still passed on, only its logging is skipped.
     */
    private void onAgreeUpdatedTerms(List<Pair<String, Boolean>> codeAgreementList) {

        Logger.logDebug("xyz","[XYZ][IntroPresenter][onAgreeUpdatedTerms] START ");

        if (codeAgreementList != null) {
            Logger.logDebug("xyz","[XYZ][IntroPresenter][onAgreeUpdatedTerms] : " + codeAgreementList);
        }

        Logger.logDebug("[Remote Config Get Success!]");

        showFragment(termsFragment);

        presenter.submitTerms(codeAgreementList);
    }


    /**
     * Same steps as onAgreeUpdatedTerms except that the pairs go to skipTermsAgreement.
     */
    private void onAgreeUpdatedTerms2(List<Pair<String, Boolean>> codeAgreementList) {

        Logger.logDebug("xyz","[XYZ][IntroPresenter][onAgreeUpdatedTerms2] START ");

        if (codeAgreementList != null) {
            Logger.logDebug("xyz","[XYZ][IntroPresenter][onAgreeUpdatedTerms2] : " + codeAgreementList);
        }

        Logger.logDebug("[Remote Config Get Success!]");

        showFragment(termsFragment);

        presenter.skipTermsAgreement(codeAgreementList);
    }

    // static entry points for the callback classes
    public static void dispatchClearSessionAndRestart(IntroActivity activity, DialogInterface dialogInterface, int i) {
        // Like the other static methods below, this only forwards to a private member, here of the
        // given activity.
        activity.clearSessionAndRestart(dialogInterface, i);
    }

    public static void onAirplaneDialogClick(IntroActivity activity, DialogInterface dialogInterface, int i) {
        activity.onAirplaneDismiss(dialogInterface, i);
    }

    public static void onUpdateDialogOk(IntroActivity activity, AppVersionDto version, DialogInterface dialogInterface, int i) {
        activity.onUpdateDialogClick(version, dialogInterface, i);
    }

    public static void onClearSessionClick(IntroActivity activity, DialogInterface dialogInterface, int i) {
        activity.clearSessionOnClick(dialogInterface, i);
    }

    public static void launchMainActivity(IntroActivity activity) {
        activity.startMainActivity();
    }

    public static void displaySplash(IntroActivity activity) {
        activity.showSplashFragment();
    }

    public static void logFirebaseTokenStatic(IntroActivity activity, InstanceIdResult pushInfo) {
        activity.logFirebaseToken(pushInfo);
    }

    public static void handleDynamicLinkStatic(IntroActivity activity, PendingDynamicLinkData dynamicLinkData) {
        activity.handleDynamicLink(dynamicLinkData);
    }

    public static void logRemoteConfigStatic(FirebaseRemoteConfig remoteConfig,
                                                   Task<Void> task) {
        onRemoteConfigFetched(remoteConfig, task);
    }

    public static void logErrorStatic(Exception e) {
        logError(e);
    }

    public static void closeAppClick(IntroActivity activity, DialogInterface dialogInterface, int i) {
        activity.closeApp(dialogInterface, i);
    }

    public static void onSimDialogClick(IntroActivity activity, DialogInterface dialogInterface, int i) {
        // Calls the same closeApp as closeAppClick.
        activity.closeApp(dialogInterface, i);
    }

    public static void onAgreeUpdatedTermsStatic(IntroActivity activity, List codeAgreementList) {
        // The raw List is passed unchecked to the typed private method.
        activity.onAgreeUpdatedTerms(codeAgreementList);
    }

    public static void onAgreeUpdatedTerms2Static(IntroActivity activity, List codeAgreementList) {
        activity.onAgreeUpdatedTerms2(codeAgreementList);
    }

    @Override
    public String toString() {
        // Returns a fixed screen label.
        return "스플래쉬";
    }

}
