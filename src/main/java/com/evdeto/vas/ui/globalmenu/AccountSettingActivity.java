/*
 * Account settings screen that shows the device phone number in masked form and offers logout and
 * account deletion. doLogout logs an event and opens a yes/no dialog whose yes listener is bound
 * to this activity; performLogout then sends analytics and calls requestLogin on the
 * LoginPresenter. Deleting the account logs an event and starts DeleteAccountActivity directly.
 * Static bridge methods forward to the private handlers.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.format.AlveNixTextUtils;
import app.globalmenu.callbacks.AccountSettingClickListener;
import app.globalmenu.callbacks.AccountSettingDialogClickListener;
import app.globalmenu.callbacks.AccountSettingDialogDismissListener;
import app.globalmenu.callbacks.LoginPresenter;
import analytics.Analytics;
import app.util.PhoneUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;

public class AccountSettingActivity extends BaseActivity<LoginPresenter> {
    public static void onLogoutConfirmed(AccountSettingActivity activity, DialogInterface dialogInterface, int which) {
        activity.performLogout(dialogInterface, which);
    }

    public static void onDeleteAccountClicked(AccountSettingActivity activity, View view) {
        activity.onDeleteAccount(view);
    }

    public static void onLogoutCancelled(DialogInterface dialogInterface, int which) {
        onDialogDismissed(dialogInterface, which);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_account_setting);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView mdnView = (TextView) this.findViewById(R.id.mdn);
        // The number is formatted first and masked afterwards, so the masking works on the
        // formatted string.
        mdnView.setText(AlveNixTextUtils.maskPhoneParts(AlveNixTextUtils.formatPhoneNumber(PhoneUtils.getPhoneNumber(this.getContext()))));
        TextView deleteAccountButton = (TextView) this.findViewById(R.id.delete_account_btn);
        // The label resource is parsed as HTML, so any markup in it is rendered as styled text.
        deleteAccountButton.setText(Html.fromHtml(this.getString(R.string.global_menu_delete_account_btn)));
        deleteAccountButton.setOnClickListener(new AccountSettingClickListener(this));
        // The screen is reported both as a screen view and as the current screen tied to this
        // activity.
        Analytics.getInstance().sendScreen("서비스계정");
        Analytics.getInstance().setCurrentScreen(this, "서비스계정");
    }

    private void performLogout(DialogInterface dialogInterface, int i) {
        // Analytics are recorded before the presenter call, whatever that request later returns.
        Analytics.getInstance().sendEvent("서비스계정", "서비스계정_logout_click");
        Analytics.getInstance().sendScreen("로그아웃");
        Analytics.getInstance().setCurrentScreen(this, "로그아웃");

        // 로그아웃
        this.presenter.requestLogin();
    }

    /**
     * Empty: cancelling the logout dialog leaves the session as it is.
     */
    private static void onDialogDismissed(DialogInterface dialogInterface, int i) {
    }

    private void onDeleteAccount(View view) {
        this.confirmDeleteAccount();
    }

    /**
     * Logs the delete event and then opens DeleteAccountActivity, which runs its own verification
     * steps before deletion.
     */
    private void confirmDeleteAccount() {
        Analytics.getInstance().logEvent("account_delete", "item_name", "서비스 탈퇴");
        this.openDeleteAccount();
    }

    private void openDeleteAccount() {
        this.startActivity(new Intent(this.getApplicationContext(), DeleteAccountActivity.class));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    public void doLogout(View view) {
        Analytics.getInstance().logEvent("account_signout", "item_name", "로그아웃");
        // Yes goes to a listener bound to this activity, while no uses a shared stateless listener
        // instance.
        this.showResTwoButtonDialog(this.getString(R.string.dialog_msg_logout_confirm), R.string.dialog_btn_yes, new AccountSettingDialogClickListener(this), R.string.dialog_btn_no, AccountSettingDialogDismissListener.INSTANCE);
    }
}
