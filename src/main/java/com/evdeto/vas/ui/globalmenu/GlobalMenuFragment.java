/*
 * Builds the global side menu shown in the activity's drawer: it inflates the layout, pads it
 * below the status bar, hands each row a listener object built around this fragment, and
 * subscribes to four preference streams. Private handlers are reached through public static invoke
 * methods, and they open the settings, notice, guide, terms and auth screens, open the dialer, log
 * analytics, or redraw a row. Login state decides which rows are visible and whether the masked
 * phone number shows, and logging out closes the drawer. The subscriptions share one
 * CompositeDisposable that lives from onCreateView to onDestroyView, and every handler that
 * touches views needs rootView inflated first. When a supporter app is installed, repeated taps on
 * the app-info section fetch the Firebase instance ID token and show it in a copyable dialog.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.globalmenu.callbacks.AccountSettingClickListener;
import app.globalmenu.callbacks.AppInfoClickListener;
import app.globalmenu.callbacks.AppVersionConsumer;
import app.globalmenu.callbacks.CallCenterClickListener;
import app.globalmenu.callbacks.GlobalMenuAdsConsumer;
import app.globalmenu.callbacks.GlobalMenuBooleanConsumer;
import app.globalmenu.callbacks.GlobalMenuClickListener;
import app.globalmenu.callbacks.GlobalMenuDialogClickListener;
import app.globalmenu.callbacks.GlobalMenuStringConsumer;
import app.globalmenu.callbacks.LockScreenMenuClickListener;
import app.globalmenu.callbacks.LoggedInStateConsumer;
import app.globalmenu.callbacks.MenuButtonClickListener;
import app.globalmenu.callbacks.MenuEmptyHolder;
import app.globalmenu.callbacks.NoticeClickListener;
import app.globalmenu.callbacks.PushMenuClickListener;
import app.globalmenu.callbacks.RecommendAgencyMenuClickListener;
import app.globalmenu.callbacks.ServiceGuideClickListener;
import app.globalmenu.callbacks.ServiceTermsRowClickListener;
import app.globalmenu.callbacks.StartAuthClickListener;
import app.mvp.BaseFragment;
import app.mvp.DialogView;
import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.format.AlveNixTextUtils;
import app.util.ClipboardUtil;
import app.util.DialogHelper;
import app.util.DimensionUtils;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.SupporterSetup;
import app.util.Version;

import analytics.Analytics;
import io.reactivex.disposables.CompositeDisposable;
import com.google.firebase.iid.InstanceIdResult;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.auth.StartAuthActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import java.util.concurrent.atomic.AtomicInteger;

public class GlobalMenuFragment extends BaseFragment<MenuEmptyHolder> implements DialogView {

    /**
     * Holds each preference subscription made in onCreateView; onDestroyView clears it so the
     * streams stop reaching a torn-down view, and clear() rather than dispose() keeps the
     * container usable when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View rootView;
    /**
     * Cached because onResume and setLoggedInState both read or rewrite the masked number shown in
     * this row.
     */
    private TextView mdnView;

    @Override
    protected MenuEmptyHolder createPresenter() {
        return new MenuEmptyHolder();
    }

    @Override
    public String toString() {
        return "글로벌 메뉴";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_global_menu, container, false);

        mdnView = (TextView) rootView.findViewById(R.id.global_menu_mdn);

        // Top padding is the status bar height times a factor that depends on the API level.
        int actionBarHeight = DimensionUtils.getStatusBarHeight(requireContext());
        // Example: a 24px status bar gives 48px of top padding on API 21 and up, 24px on API 19
        // and 20, and none below 19.
        if (Build.VERSION.SDK_INT >= 21) {
            actionBarHeight *= 2;
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            actionBarHeight *= 1;
        }
        else {
            actionBarHeight *= 0;
        }
        rootView.setPadding(0, actionBarHeight, 0, 0);

        TextView loginMessageView = (TextView) rootView.findViewById(R.id.global_menu_login_message);
        // The string resource is parsed as HTML so its markup renders as styled text rather than
        // raw tags.
        loginMessageView.setText(Html.fromHtml(getString(R.string.global_menu_login_message)));

        // Each row gets its own listener object constructed with this fragment; the public static
        // invoke methods further down are the way into the matching private handlers.
        rootView.findViewById(R.id.global_menu_close).setOnClickListener(new MenuButtonClickListener(this));
        rootView.findViewById(R.id.global_menu_mdn).setOnClickListener(new AccountSettingClickListener(this));
        rootView.findViewById(R.id.global_menu_start_auth).setOnClickListener(new StartAuthClickListener(this));
        rootView.findViewById(R.id.global_menu_lockscreen).setOnClickListener(new LockScreenMenuClickListener(this));
        rootView.findViewById(R.id.global_menu_push).setOnClickListener(new PushMenuClickListener(this));
        rootView.findViewById(R.id.global_menu_notice).setOnClickListener(new NoticeClickListener(this));
        rootView.findViewById(R.id.global_menu_service_guide).setOnClickListener(new ServiceGuideClickListener(this));
        rootView.findViewById(R.id.global_menu_call_center).setOnClickListener(new CallCenterClickListener(this));
        rootView.findViewById(R.id.global_menu_open_source).setOnClickListener(new GlobalMenuClickListener(this));
        // Every subscription handle goes into disposables, so all four streams end when the view
        // is destroyed.
        disposables.add(
                AccountPreferences.getPasswordState().subscribe(new AppVersionConsumer(this)));
        disposables.add(
                AccountPreferences.getRecommendAgencyNameState().subscribe(new GlobalMenuStringConsumer(this)));
        disposables.add(
                AppPreferences.getNewNoticeState().subscribe(new GlobalMenuBooleanConsumer(this)));
        disposables.add(
                AccountPreferences.getLoginState().subscribe(new LoggedInStateConsumer(this)));

        updateAppVersion();

        rootView.findViewById(R.id.global_menu_terms_service).setOnClickListener(new ServiceTermsRowClickListener(this));

        // Runs after inflation so rootView is ready; the app-info section only becomes tappable
        // when the supporter check passes.
        bindAppInfoSection();

        return rootView;
    }

    @Override public void onResume() {
        super.onResume();

        // Fills the number only while the row is still empty, so a value already written by
        // setLoggedInState is kept; a logged-out user gets an empty string.
        if (mdnView.getText() == null || mdnView.getText().length() == 0) {
            mdnView.setText(AccountPreferences.isLoggedIn() ? getPhoneNumber() : "");
        }
    }

    /**
     * Reads the device number, formats it, then masks parts of it; if reading it throws
     * SecurityException, for example when the phone permission is not granted, the row shows an
     * empty string instead.
     */
    private String getPhoneNumber() {
        try {
            return AlveNixTextUtils.maskPhoneParts(
                    AlveNixTextUtils.formatPhoneNumber(PhoneUtils.getPhoneNumber(getContext())));
        }
        catch (SecurityException e) {
            return "";
        }
    }

    private void onLoggedInStateChanged(Boolean loggedIn) {
        setLoggedInState(loggedIn);
    }

    /**
     * Logged in shows the settings section, lock screen, push, number and terms rows and hides the
     * login prompt and auth button; logged out does the reverse and blanks the number.
     */
    private void setLoggedInState(boolean loggedIn) {
        rootView.findViewById(R.id.global_menu_section_setting).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.global_menu_lockscreen).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.global_menu_push).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.global_menu_mdn).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.global_menu_login_message).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.global_menu_start_auth).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.global_menu_terms_service).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        mdnView.setText(loggedIn ? getPhoneNumber() : "");

        // NOTE: if the logged out, close the menu.
        if (!loggedIn) {
            // Because setDrawerOpen passes its flag as the animate argument, false here closes the
            // drawer at once without animation.
            setDrawerOpen(false);
        }
    }

    private void setNoticeBadgeVisible(boolean visible) {
        // The badge sits inside the notice row's VasMenu layout, so it is looked up from that row
        // rather than from rootView.
        View noticeBadge = ((VasMenu) rootView.findViewById(R.id.global_menu_notice)).findViewById(R.id.new_notice_badge);
        noticeBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call creates a fresh counter, so taps counted before the view was recreated are lost;
     * when the supporter check fails the section gets no listener at all.
     */
    private void bindAppInfoSection() {
        SupporterSetup supporterSetup = new SupporterSetup(getContext());
        if (supporterSetup.isSupporterInstalled()) {
            final AtomicInteger tapCount = new AtomicInteger();
            rootView.findViewById(R.id.global_menu_app_info_section).setOnClickListener(new AppInfoClickListener(this, tapCount));
        }
    }

    /**
     * Always closes the drawer holding nav_view; the flag goes to DrawerLayout.closeDrawer as its
     * animate argument, so true closes with animation and false closes instantly. Nothing happens
     * when the activity has no drawer_layout.
     */
    private void setDrawerOpen(boolean open) {
        DrawerLayout drawer = ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout));
        if (drawer != null) {
            drawer.closeDrawer(getActivity().findViewById(R.id.nav_view), open);
        }
    }

    private void openAccountSetting() {
        Intent intent = new Intent(getContext(), AccountSettingActivity.class);
        startActivity(intent);
    }

    private void openStartAuth() {
        Logger.logDebug("dev", "[DEV][GlobalMenuFragment] showStartAuthPage() .... Call");
        Intent intent = new Intent(getContext(), StartAuthActivity.class);
        startActivity(intent);

        // Records the same click twice, once as an action event and once as a click event with the
        // menu as category.
        Analytics.getInstance().trackAction("로그인/회원가입", "글로벌_로그인/회원가입_click", "글로벌_로그인/회원가입_click");
        Analytics.getInstance().trackClick("signing_app", "item_category", "글로벌메뉴");
    }

    private void openLockScreenSetting() {
        Analytics.getInstance().trackClick("menu_screenlock", "item_name","화면잠금설정_click");

        Intent intent = new Intent(getContext(), LockScreenSettingActivity.class);
        startActivity(intent);
    }

    private void openPushSetting() {
        Analytics.getInstance().trackClick("menu_notiffications", "item_name", "Push설정_click");

        Intent intent = new Intent(getContext(), PushSettingActivity.class);
        startActivity(intent);
    }

    private void openNotice() {
        Intent intent = new Intent(getContext(), NoticeActivity.class);
        startActivity(intent);
    }

    private void openServiceGuide() {
        Intent intent = new Intent(getContext(), ServiceGuideActivity.class);
        startActivity(intent);
    }

    private void openCallCenter() {
        Analytics.getInstance().trackClick("menu_cs", "item_name", "고객센터연결_click");

        // ACTION_DIAL only fills the number into the dialer and the user must still press call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:114"));
        startActivity(intent);
    }

    private void openRecommendAgency() {
        Intent intent = new Intent(getContext(), RecommendAgencyActivity.class);
        startActivity(intent);
    }

    private void openServiceTerms() {
        Intent intent = new Intent(getContext(), ServiceTermsActivity.class);
        startActivity(intent);
    }

    /**
     * title is a string resource id resolved here; url and content are passed unchanged to
     * TermsDetailActivity's intent factory.
     */
    private void openTermsDetail(int title, String url, String content) {
        startActivity(TermsDetailActivity.createTermsIntent(getContext(), getString(title), url, content));
    }

    private void openOpenSourceLicenses() {
        // If no terms entry is stored under this key, the click does nothing.
        TermsInfoDto termsInfo = AppPreferences.getTermsInfo("TTC05");
        if (termsInfo != null) {
            openTermsDetail(R.string.global_menu_open_source, termsInfo.url, null);
        }
    }

    private void updateAppVersion() {
        VasMenu appVersionMenu = (VasMenu) rootView.findViewById(R.id.global_menu_app_version);
        appVersionMenu.setStatusDescription(Version.current().toString());
    }

    private void updateLockScreenStatus() {
        VasMenu lockScreenMenu = (VasMenu) rootView.findViewById(R.id.global_menu_lockscreen);
        // Shows the on label when a password is saved and the off label otherwise.
        lockScreenMenu.setStatusDescription(AccountPreferences.isPasswordSaved() ? R.string.switch_on : R.string.switch_off);
    }

    private void updateRecommendAgency(String name) {
        VasMenu agencyMenu = (VasMenu) rootView.findViewById(R.id.global_menu_recommend_agency);
        // An empty or null name means no agency is registered: the row gets a detail arrow, the
        // unregistered status and a listener that opens registration. A non-empty name is shown as
        // plain status and the row is made inert, so it cannot be changed from this menu.
        if (TextUtils.isEmpty(name)) {
            agencyMenu.setActionIcon(R.drawable.ui_icon_detail_darkgrey);
            agencyMenu.setStatusDescription(R.string.status_unregistered);
            agencyMenu.setOnClickListener(new RecommendAgencyMenuClickListener(this));
            agencyMenu.setClickable(true);
        }
        else {
            agencyMenu.setActionIcon(null);
            agencyMenu.setStatusDescription(name);
            agencyMenu.setOnClickListener(null);
            agencyMenu.setClickable(false);
        }
    }

    private void onMenuButtonClick(View v) {
        // Closes the drawer with animation; see setDrawerOpen.
        setDrawerOpen(true);
    }

    private void onAccountClick(View v) {
        onAccountSettingClick();
    }

    /**
     * These public static methods give code outside this class a way to call the private handlers;
     * each one only forwards its arguments to the given fragment.
     */
    public static void invokeAccountSettingClick(GlobalMenuFragment fragment, View v) {
        fragment.onAccountClick(v);
    }

    /**
     * Logs the click under two analytics calls before opening the account settings screen.
     */
    private void onAccountSettingClick() {
        Analytics.getInstance().trackEvent("윙메뉴", "서비스계정 클릭");
        Analytics.getInstance().trackClick("menu_account", "item_name", "서비스계정_click");

        openAccountSetting();
    }

    private void onStartAuthClick(View view) {
        openStartAuth();
    }

    private void onLockScreenClick(View v) {
        openLockScreenSetting();
    }

    private void onPushClick(View v) {
        openPushSetting();
    }

    private void onNoticeClick(View v) {
        openNotice();
    }

    private void onServiceGuideClick(View v) {
        openServiceGuide();
    }

    private void onCallCenterClick(View v) {
        openCallCenter();
    }

    private void onRecommendAgencyClick(View v) {
        openRecommendAgency();
    }

    private void onNoticeBadgeChanged(Boolean noticeVisible) {
        setNoticeBadgeVisible(noticeVisible);
    }

    private void onRecommendAgencyChanged(String name) {
        updateRecommendAgency(name);
    }

    private void onOpenSourceClick(View v) {
        openOpenSourceLicenses();
    }

    private void onServiceTermsClick(View v) {
        openServiceTerms();
    }

    // After more than ten taps, fetches the instance id result and shows it in a copyable dialog.
    private void onAppInfoTapped(AtomicInteger tapCount, View v) {
        // Trace: taps one to ten only raise the counter from 0 to 10; the eleventh sees 10,
        // requests the instance ID and resets to 0, so the next dialog needs eleven more taps.
        if (tapCount.get() < 10) {
            tapCount.getAndIncrement();
            return;
        }

        // The result arrives asynchronously through the success listener; a failed request shows
        // nothing because no failure listener is added.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new GlobalMenuAdsConsumer(this));

        tapCount.set(0);
    }

    /**
     * Ignores its argument and refreshes the lock-screen status row from the saved-password flag;
     * the version text is set separately by updateAppVersion.
     */
    private void onAppVersionChanged(String version) {
        updateLockScreenStatus();
    }

    /**
     * Shows the token in a dialog with linkified text and a single Copy button whose listener
     * carries the same token string.
     */
    private void copyText(InstanceIdResult push) {
        String content = push.getToken();
        DialogHelper.showLinkifiedDialog(rootView.getContext(), content, "Copy", new GlobalMenuDialogClickListener(this, content), null, false);
    }

    /**
     * Copies the token that copyText handed to the dialog listener onto the clipboard, then
     * dismisses the dialog.
     */
    private void onCopyConfirmed(String content, DialogInterface dialog, int which) {
        ClipboardUtil.copyText(getContext(), content);
        dialog.dismiss();
    }

    public static void invokeMenuButtonClick(GlobalMenuFragment fragment, View v) {
        fragment.onMenuButtonClick(v);
    }

    public static void invokeStartAuthClick(GlobalMenuFragment fragment, View v) {
        fragment.onStartAuthClick(v);
    }

    public static void invokeLockScreenClick(GlobalMenuFragment fragment, View v) {
        fragment.onLockScreenClick(v);
    }

    public static void invokePushClick(GlobalMenuFragment fragment, View v) {
        fragment.onPushClick(v);
    }

    public static void invokeNoticeClick(GlobalMenuFragment fragment, View v) {
        fragment.onNoticeClick(v);
    }

    public static void invokeServiceGuideClick(GlobalMenuFragment fragment, View v) {
        fragment.onServiceGuideClick(v);
    }

    public static void invokeCallCenterClick(GlobalMenuFragment fragment, View v) {
        fragment.onCallCenterClick(v);
    }

    public static void invokeOpenSourceClick(GlobalMenuFragment fragment, View v) {
        fragment.onOpenSourceClick(v);
    }

    public static void invokeServiceTermsRowClick(GlobalMenuFragment fragment, View v) {
        fragment.onServiceTermsClick(v);
    }

    public static void invokeRecommendAgencyClick(GlobalMenuFragment fragment, View v) {
        fragment.onRecommendAgencyClick(v);
    }

    public static void invokeAppVersionChanged(GlobalMenuFragment fragment, String version) {
        fragment.onAppVersionChanged(version);
    }

    public static void invokeRecommendAgencyChanged(GlobalMenuFragment fragment, String name) {
        fragment.onRecommendAgencyChanged(name);
    }

    public static void invokeNoticeBadgeChanged(GlobalMenuFragment fragment, Boolean noticeVisible) {
        fragment.onNoticeBadgeChanged(noticeVisible);
    }

    public static void invokeLoggedInStateChanged(GlobalMenuFragment fragment, Boolean loggedIn) {
        fragment.onLoggedInStateChanged(loggedIn);
    }

    public static void invokeAppInfoTapped(GlobalMenuFragment fragment, AtomicInteger tapCount, View v) {
        fragment.onAppInfoTapped(tapCount, v);
    }

    public static void invokeCopyText(GlobalMenuFragment fragment, InstanceIdResult push) {
        fragment.copyText(push);
    }

    public static void invokeCopyConfirmed(GlobalMenuFragment fragment, String content, DialogInterface dialog, int which) {
        fragment.onCopyConfirmed(content, dialog, which);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the subscriptions made in onCreateView; a recreated view subscribes again
        // into the same container.
        disposables.clear();
    }
}
