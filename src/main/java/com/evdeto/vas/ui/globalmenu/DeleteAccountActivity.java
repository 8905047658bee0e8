/*
 * Screen that places account deletion behind verification steps shown one at a time in
 * fragment_container. SMS authentication comes first, the authorization fragment follows once
 * onSmsCertified reports success, and the deletion fragment appears after onAuthSuccess. Each step
 * replaces the previous fragment, and the first two fragments are created lazily and cached in
 * fields.
 */
package com.evdeto.vas.ui.globalmenu;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.certtype.AuthActionType;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.auth.AuthorizationFragment;
import com.evdeto.vas.ui.auth.SmsAuthDialog;

public class DeleteAccountActivity extends BaseActivity implements SmsAuthDialog.OnSmsCertifiedListener,
        AuthorizationFragment.SuccessListener {
    private SmsAuthDialog authFragment;
    private AuthorizationFragment verifyFragment;

    private void showFragment(Fragment fragment) {
        // A fragment that is already attached is skipped, so repeating a step does not commit a
        // duplicate transaction.
        if (!fragment.isAdded()) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }

    }

    private void showAuthFragment() {
        if (this.authFragment == null) {
            this.authFragment = SmsAuthDialog.newInstance(AuthActionType.USER_AUTH);
        }

        this.showFragment(this.authFragment);
    }

    @Override
    public void onSmsCertified(int certificationMode, String certificationIdx, String validationTxt2, AuthActionType authFlow) {
        // Only the first certification builds the fragment; later calls reuse it with the
        // arguments it was first created with.
        if (this.verifyFragment == null) {
            this.verifyFragment = AuthorizationFragment.newInstance(certificationMode, certificationIdx, validationTxt2, authFlow);
        }

        this.showFragment(this.verifyFragment);
    }

    @Override
    public void onAuthSuccess() {
        this.showFragment(new DeleteAccountFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_delete_account);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.showAuthFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation is consumed while backPressBlocked is set; otherwise the base class
        // handles it.
        if (item.getItemId() == android.R.id.home && backPressBlocked) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected ServiceLeavePresenter createPresenter() {
        return null;
    }
}
