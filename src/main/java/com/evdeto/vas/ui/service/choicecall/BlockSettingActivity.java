/*
 * Shows the block-list settings screen: call and SMS alert switches over a BlacklistPagerFragment.
 * It follows the same switch flow as the allow-list screen, but its load asks the presenter for
 * the alarm code alone. Because of that, the text list and index callbacks do nothing here.
 * onCreate shows the saved switch states, disables the switches and starts the load, and
 * showAlarmConfig later sets them from the server code.
 */
package com.evdeto.vas.ui.service.choicecall;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.blocklist.ui.BlacklistPagerFragment;
import app.blocklist.ui.BlockSettingCheckedListener;
import app.blocklist.ui.BlockSettingSwitchListener;
import app.prefs.ServicePreferences;
import app.util.CompoundButtonUtil;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockMentDto;
import com.evdeto.vas.ui.BaseActivity;

import java.util.List;

public class BlockSettingActivity extends BaseActivity<ChoiceCallPresenter> implements ChoiceCallView {
    private SwitchCompat callSwitch;
    private SwitchCompat smsSwitch;

    public static void handleCallSwitch(BlockSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onCallSwitchChanged(button, isChecked);
    }

    public static void handleSmsSwitch(BlockSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onSmsSwitchChanged(button, isChecked);
    }

    /**
     * Disables the switch and drops its listener so the flip sends one request, then sends the
     * code for both switches' new state, with call as bit one and SMS as bit two. For example,
     * call turned on with SMS off gives BATC01 and the call_on text, and call turned off with SMS
     * off gives BATC00 and the call_sms_off text.
     */
    private void onCallSwitchChanged(CompoundButton button, boolean isChecked) {
        this.callSwitch.setEnabled(false);
        this.callSwitch.setOnCheckedChangeListener(null);
        if (isChecked) {
            int messageId = this.smsSwitch.isChecked() ? R.string.service_choice_toast_call_sms_on : R.string.service_choice_toast_call_on;
            presenter.setServiceStatus(this.smsSwitch.isChecked() ? "BATC03" : "BATC01", messageId);
        } else {
            int messageId = this.smsSwitch.isChecked() ? R.string.service_choice_toast_call_off : R.string.service_choice_toast_call_sms_off;
            presenter.setServiceStatus(this.smsSwitch.isChecked() ? "BATC02" : "BATC00", messageId);
        }
    }

    /**
     * Same steps for SMS: SMS on with call on sends BATC03, and SMS off with call off sends
     * BATC00, each with its matching text.
     */
    private void onSmsSwitchChanged(CompoundButton button, boolean isChecked) {
        this.smsSwitch.setEnabled(false);
        this.smsSwitch.setOnCheckedChangeListener(null);
        if (isChecked) {
            int messageId = this.callSwitch.isChecked() ? R.string.service_choice_toast_call_sms_on : R.string.service_choice_toast_sms_on;
            presenter.setServiceStatus(this.callSwitch.isChecked() ? "BATC03" : "BATC02", messageId);
        } else {
            int messageId = this.callSwitch.isChecked() ? R.string.service_choice_toast_sms_off : R.string.service_choice_toast_call_sms_off;
            presenter.setServiceStatus(this.callSwitch.isChecked() ? "BATC01" : "BATC00", messageId);
        }
    }

    /**
     * Shows the error, then hands each switch its listener back through CompoundButtonUtil, as the
     * toggle handler cleared it.
     */
    @Override public void showErrorAndRestore(int error) {
        showToastRes(error, 0);
        CompoundButtonUtil.setCheckedListener(this.callSwitch, this.callSwitchListener);
        CompoundButtonUtil.setCheckedListener(this.smsSwitch, this.smsSwitchListener);
    }

    /**
     * This screen's load fetches no text list or index, so both calls are ignored.
     */
    @Override public void showMentList(List<BlockMentDto> mentList) {

    }

    @Override public void showMentIndex(int index) {

    }

    @Override public void showAlarmConfig(AlarmConfigDto alarmConfig) {
        Logger.logDebug("showGetStatusStatus  : " + alarmConfig.blockAlarmCode);

        boolean callChecked = false;
        boolean smsChecked = false;
        // Codes outside BATC01 to BATC03 turn both switches off.
        switch (alarmConfig.blockAlarmCode) {
            case "BATC01":
                callChecked = true;
                break;
            case "BATC02":
                smsChecked = true;
                break;
            case "BATC03":
                callChecked = true;
                smsChecked = true;
                break;
            default:
                break;
        }

        // Each listener goes in with its new state, which is how listeners first reach the
        // switches, since onCreate sets none.
        CompoundButtonUtil.setCheckedQuietly(this.callSwitch, callChecked, this.callSwitchListener);
        CompoundButtonUtil.setCheckedQuietly(this.smsSwitch, smsChecked, this.smsSwitchListener);
    }

    /**
     * Uses a short platform toast directly, where the other message methods go through
     * showToastRes.
     */
    @Override public void showToast(int strinRest) {
        Toast.makeText(getContext(), strinRest, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when the alarm config is null; shows the agency message and passes the listeners
     * back.
     */
    @Override public void showInvalidAgencyError() {
        showToastRes(R.string.global_menu_invalid_agency_id, 0);
        CompoundButtonUtil.setCheckedListener(this.callSwitch, this.callSwitchListener);
        CompoundButtonUtil.setCheckedListener(this.smsSwitch, this.smsSwitchListener);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_call_setting);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        this.callSwitch = findViewById(R.id.call_switch_btn);
        this.smsSwitch = findViewById(R.id.sms_switch_btn);

        boolean callChecked = ServicePreferences.isServiceSwitchOn("NA00004417_CALL");
        boolean smsChecked = ServicePreferences.isServiceSwitchOn("NA00004417_SMS");
        this.callSwitch.setChecked(callChecked);
        this.smsSwitch.setChecked(smsChecked);
        this.callSwitch.setEnabled(false);  //서버 호출 끝날 때 까지 사용 제한.
        this.smsSwitch.setEnabled(false);  //서버 호출 끝날 때 까지 사용 제한.

        getSupportFragmentManager().beginTransaction()
            .add(R.id.tab_layout, new BlacklistPagerFragment())
            .commit();

        // Only the alarm code is fetched. Its answer arrives in showAlarmConfig, or in
        // showInvalidAgencyError when the config is null.
        presenter.loadBlockSettings();
    }

    /**
     * Initialized at construction, before onCreate, so both listeners exist by the time any view
     * callback passes them on.
     */
    public final CompoundButton.OnCheckedChangeListener callSwitchListener = new BlockSettingCheckedListener(this);

    public final CompoundButton.OnCheckedChangeListener smsSwitchListener = new BlockSettingSwitchListener(this);

    /**
     * Reached through PrefsRefreshConsumer: shows the agency message and puts back the saved
     * preference states instead of the server's.
     */
    @Override public void showPrefsState() {
        showToastRes(R.string.global_menu_invalid_agency_id, 0);
        CompoundButtonUtil.setCheckedQuietly(this.callSwitch, ServicePreferences.isServiceSwitchOn("NA00004417_CALL"),
            this.callSwitchListener);
        CompoundButtonUtil.setCheckedQuietly(this.smsSwitch, ServicePreferences.isServiceSwitchOn("NA00004417_SMS"),
            this.smsSwitchListener);
    }

    @Override protected ChoiceCallPresenter createPresenter() {
        return new ChoiceCallPresenter();
    }

    /**
     * Runs at the start of each load through ThemeApplyConsumer and gives the progress view a
     * white background.
     */
    @Override public void clearScreen() {
        super.clearScreen();
        this.progressView.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
