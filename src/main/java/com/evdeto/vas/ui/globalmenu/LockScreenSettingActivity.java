/*
 * Lets the user turn the lock-screen password on or off, reach the change-password row, and toggle
 * fingerprint unlock. Starting state comes from AccountPreferences and the fingerprint check. The
 * password switch is only clickable once a password exists, so turning the lock on goes through
 * PasswordSettingActivity under request code 1, and onActivityResult checks the switch when setup
 * succeeds. Switching it off clears the stored password and hides the rows that depend on it,
 * while the fingerprint switch only stores its own flag.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.widget.VasMenu;

import app.globalmenu.callbacks.LockScreenCheckedListener;
import app.globalmenu.callbacks.PasswordCheckedListener;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.FingerprintSupport;

import analytics.Analytics;

public class LockScreenSettingActivity extends BaseActivity {

    /**
     * Kept as fields because updateLockScreenState changes their visibility and clickability after
     * onCreate.
     */
    private VasMenu passwordMenu;
    private VasMenu changePasswordMenu;
    private VasMenu fingerprintMenu;
    private SwitchCompat lockSwitch;
    private SwitchCompat fingerprintSwitch;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lockscreen_setting);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boolean savedPassword = AccountPreferences.isPasswordSaved();
        boolean useFingerPrint = FingerprintSupport.isFingerprintAvailable(this);
        boolean fingerPrintEnabled = AccountPreferences.isFingerPrintUsed();

        passwordMenu = (VasMenu) findViewById(R.id.menu_setting_password);
        // Row and switch are clickable in opposite states: with no password the row opens password
        // setup, and with a password the switch is the way to turn the lock off.
        passwordMenu.setClickable(!savedPassword);

        lockSwitch = (SwitchCompat) passwordMenu.findViewById(R.id.switch_btn);
        lockSwitch.setClickable(savedPassword);
        // Checked before its listener is attached, so loading the saved state does not fire the
        // listener.
        lockSwitch.setChecked(savedPassword);
        // Fingerprint availability is captured into the listener once here and is not checked
        // again when the switch changes later.
        lockSwitch.setOnCheckedChangeListener(new PasswordCheckedListener(this, useFingerPrint));

        changePasswordMenu = (VasMenu) findViewById(R.id.menu_change_password);
        changePasswordMenu.setVisibility((savedPassword) ? View.VISIBLE : View.GONE);

        fingerprintMenu = (VasMenu) findViewById(R.id.menu_setting_fingerprint);
        // The fingerprint row needs both a saved password and available fingerprint support; the
        // row itself does not take clicks, only its switch reacts.
        fingerprintMenu.setVisibility((savedPassword && useFingerPrint) ? View.VISIBLE : View.GONE);
        fingerprintMenu.setClickable(false);

        fingerprintSwitch = (SwitchCompat) fingerprintMenu.findViewById(R.id.switch_btn);
        // Set before the listener is attached, so loading the saved flag neither stores it again
        // nor shows the toast.
        fingerprintSwitch.setChecked(fingerPrintEnabled);
        fingerprintSwitch.setOnCheckedChangeListener(new LockScreenCheckedListener(this));

        // Analytics
        Analytics.getInstance().sendScreenView("화면잠금설정");
        Analytics.getInstance().startScreenTracking(this, "화면잠금설정");
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // setChecked fires the switch's checked-change listener when the state
                    // actually changes; a cancelled or failed setup leaves the switch off.
                    lockSwitch.setChecked(true);
                }
                break;
        }
    }

    public void onClickSettingPassword(View v) {
        openPasswordSetting();
    }

    public static void invokeFingerprintToggled(LockScreenSettingActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onFingerprintToggled(buttonView, isChecked);
    }

    public static void invokePasswordToggled(LockScreenSettingActivity activity, boolean fingerprintAvailable, CompoundButton buttonView, boolean isChecked) {
        activity.updateLockScreenState(fingerprintAvailable, buttonView, isChecked);
    }

    private void onFingerprintToggled(CompoundButton buttonView, boolean isChecked) {
        setFingerprintEnabled(isChecked);
    }

    private void updateLockScreenState(boolean fingerprintAvailable, CompoundButton buttonView, boolean isChecked) {
        changePasswordMenu.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
        // Example: switching on while fingerprint support is unavailable still keeps the
        // fingerprint row hidden.
        fingerprintMenu.setVisibility((!isChecked || !fingerprintAvailable) ? View.GONE : View.VISIBLE);
        passwordMenu.setClickable(!isChecked);
        lockSwitch.setClickable(isChecked);

        if (!isChecked) {
            // Turning the switch off discards the stored password by setting it to null.
            clearPassword();
        }

        Analytics.getInstance().trackAction("설정", "화면잠금설정_toggle", isChecked ? "ON" : "OFF");
    }

    private void clearPassword() {
        AccountPreferences.setLoginPassword(null);
    }

    private void setFingerprintEnabled(boolean enabled) {
        AccountPreferences.setFingerPrintUsed(enabled);
        // Only enabling calls showToastRes. Disabling just stores the flag.
        if (enabled) {
            showToastRes(R.string.global_menu_fingerprint_enable, 0);
        }
    }

    private void openPasswordSetting() {
        // Request code 1 ties the result back to the switch in onActivityResult.
        startActivityForResult(new Intent(LockScreenSettingActivity.this, PasswordSettingActivity.class), 1);
    }
}
