/*
 * Password recovery flow in three steps: an SMS authentication fragment, then an authorization
 * fragment, then PasswordSettingActivity. onSmsCertified swaps in the authorization fragment with
 * the phone number, certificate number, request code and type it received. onAuthSuccess then
 * opens password setting for a result. When that returns RESULT_OK, this activity also returns
 * RESULT_OK and finishes, which LockScreenActivity treats as unlocked. The SupportsNavigation
 * extra decides whether the up button shows and sets the loading state to its opposite.
 */
package com.evdeto.vas.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.certtype.AuthActionType;
import app.mvp.BasePresenter;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.auth.AuthorizationFragment;
import com.evdeto.vas.ui.auth.SmsAuthDialog;
import com.evdeto.vas.ui.globalmenu.PasswordSettingActivity;

public class PasswordRecoveryActivity extends BaseActivity
        implements SmsAuthDialog.OnSmsCertifiedListener, AuthorizationFragment.SuccessListener {
    private SmsAuthDialog userAuthFragment;
    private AuthorizationFragment passwordAuthFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);

        Intent intent = getIntent();
        // The extra defaults to false, which hides the up button and turns loading on.
        boolean supportsNavigation = intent.getBooleanExtra("SupportsNavigation", false);

        setLoading(!supportsNavigation);

        // 지원되는 경우만 네비게이션을 지원하도록 한다.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(supportsNavigation);
        actionBar.setDisplayShowHomeEnabled(supportsNavigation);

        // 사용자 인증 기능을 수행한다.
        showUserAuth();
    }

    private void showFragment(Fragment fragment) {
        // A fragment already on screen is not replaced again.
        if (fragment.isVisible()) return;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSmsCertified(int requestCode, String mdn, String certNo, AuthActionType type) {
        showPasswordAuth(requestCode, mdn, certNo, type);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onAuthSuccess() {
        openPasswordSetting();
    }

    /**
     * Separates this result from other requests in onActivityResult.
     */
    private static final int REQUEST_PASSWORD_SETTING = 0x01;

    private void openPasswordSetting() {
        Intent intent = new Intent(this, PasswordSettingActivity.class);
        intent.putExtra("IgnoreBackPress", true);
        startActivityForResult(intent, REQUEST_PASSWORD_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome leaves the user on the authorization step.
        if (requestCode == REQUEST_PASSWORD_SETTING && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void showPasswordAuth(int requestCode, String mdn, String certNo, AuthActionType type) {
        // The fragment is built once and reused, so a later certification shows the fragment
        // created with the first call's arguments.
        if (passwordAuthFragment == null) {
            passwordAuthFragment = AuthorizationFragment.newInstance(requestCode, mdn, certNo, type);
        }
        showFragment(passwordAuthFragment);
    }

    private void showUserAuth() {
        // Recovery always begins with user authentication.
        if (userAuthFragment == null) {
            userAuthFragment = SmsAuthDialog.newInstance(AuthActionType.USER_AUTH);
        }
        showFragment(userAuthFragment);
    }
}
