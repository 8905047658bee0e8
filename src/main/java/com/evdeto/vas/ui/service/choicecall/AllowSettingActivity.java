/*
 * Shows the allow-list settings screen: two switches for call and SMS alerts, the chosen response
 * text, and an AllowListPagerFragment below. onCreate seeds the switches from ServicePreferences,
 * disables them, and asks the presenter to load the alarm code, the chosen index and the text list
 * together. The presenter answers through the ChoiceCallView methods. Flipping a switch drops its
 * listener and sends the combined call and SMS state as one code, and later view calls pass the
 * listeners back through CompoundButtonUtil.
 */
package com.evdeto.vas.ui.service.choicecall;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.blocklist.ui.AllowListPagerFragment;
import app.blocklist.ui.AllowSettingCheckedListener;
import app.blocklist.ui.AllowSettingClickListener;
import app.blocklist.ui.AllowSettingSwitchListener;
import app.prefs.ServicePreferences;
import app.util.CompoundButtonUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.AlarmConfigDto;
import com.evdeto.vas.model.remote.dto.BlockMentDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.dialog.BlockContentsDialog;

import java.util.List;

public class AllowSettingActivity extends BaseActivity<ChoiceCallPresenter> implements ChoiceCallView, BlockContentsDialog.SelectionListener {

    private SwitchCompat callSwitch;
    private SwitchCompat smsSwitch;

    private TextView numberCountText;

    /**
     * Texts from the last showMentList; null until the list arrives, which showMentIndex checks
     * before reading it.
     */
    private List<BlockMentDto> mentList;

    /**
     * Last index given to showMentIndex; -1 means none yet, so showMentList has nothing to redraw.
     */
    private int selectedIndex = -1;

    public static void handleModifyClick(AllowSettingActivity activity, List list, View view) {
        activity.showAllowDialog(list, view);
    }

    public static void handleSmsSwitch(AllowSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onSmsSwitchChanged(button, isChecked);
    }

    public static void handleCallSwitch(AllowSettingActivity activity, CompoundButton button, boolean isChecked) {
        activity.onCallSwitchChanged(button, isChecked);
    }

    /**
     * Disabling the switch and dropping its listener keeps one flip to one request. The code holds
     * one bit per switch, as showAlarmConfig reads it back: BATC00 is none, BATC01 call, BATC02
     * SMS and BATC03 both. For example, turning call on while SMS is on sends BATC03 with the
     * call_sms_on text, and turning call off while SMS is on sends BATC02 with the call_off text.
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
     * Mirrors the call handler with the bits swapped. Turning SMS on while call is off sends
     * BATC02 with the sms_on text, and turning it off while call is on sends BATC01 with the
     * sms_off text.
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

    private void showAllowDialog(List<BlockMentDto> mentList, View v) {
        BlockContentsDialog.show(this.getSupportFragmentManager(), mentList, selectedIndex, this);
    }

    /**
     * Shows the error, then passes each switch its listener back, since the toggle handler set it
     * to null before the request.
     */
    @Override public void showErrorAndRestore(int error) {
        showToastRes(error, 0);
        CompoundButtonUtil.setCheckedListener(this.callSwitch, this.callSwitchListener);
        CompoundButtonUtil.setCheckedListener(this.smsSwitch, this.smsSwitchListener);
    }

    /**
     * The modify button gets its listener only once the list exists. The presenter applies the
     * index before the list, so the index stored by showMentIndex is redrawn here now that the
     * texts are known.
     */
    @Override public void showMentList(List<BlockMentDto> mentList) {
        this.mentList = mentList;
        this.findViewById(R.id.modify_button)
            .setOnClickListener(new AllowSettingClickListener(this, mentList));

        if (selectedIndex != -1) {
            showMentIndex(selectedIndex);
        }
    }

    @Override public void showAlarmConfig(AlarmConfigDto alarmConfig) {

        boolean callChecked = false;
        boolean smsChecked = false;
        // Any code other than the three listed ones, BATC00 included, leaves both switches off.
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
        }

        // Each switch goes through CompoundButtonUtil with its listener, which is how the
        // listeners first reach the switches, as onCreate attaches none.
        CompoundButtonUtil.setCheckedQuietly(this.callSwitch, callChecked, this.callSwitchListener);
        CompoundButtonUtil.setCheckedQuietly(this.smsSwitch, smsChecked, this.smsSwitchListener);
    }

    /**
     * The index is stored before the null check, so a list that arrives later can still show it.
     * An index past the end falls back to the first text: index 5 with three texts shows text 0.
     */
    @Override public void showMentIndex(int index) {
        this.selectedIndex = index;

        if (this.mentList == null) {
            return;
        }
        int position = index >= mentList.size() ? 0 : index;
        numberCountText.setText(this.mentList.get(position).ment);
    }

    @Override public void showToast(int stringRes) {
        showToastRes(stringRes, 0);
    }

    /**
     * The choice is not drawn here; it is sent to the server and shown only when the presenter
     * calls showMentIndex back.
     */
    @Override public void onSelected(int index) {
        presenter.setMentIndex(index);
    }

    @Override public void showInvalidAgencyError() {
        showToastRes(R.string.global_menu_invalid_agency_id, 0);
        CompoundButtonUtil.setCheckedListener(this.callSwitch, this.callSwitchListener);
        CompoundButtonUtil.setCheckedListener(this.smsSwitch, this.smsSwitchListener);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_white_call_setting);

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
        this.callSwitch.setEnabled(false);  //서버 호출 끝날 때 까지 사용 제한
        this.smsSwitch.setEnabled(false);  //서버 호출 끝날 때 까지 사용 제한

        this.numberCountText = findViewById(R.id.number_count_text);
        getSupportFragmentManager().beginTransaction()
            .add(R.id.tab_layout, new AllowListPagerFragment())
            .commit();
        presenter.loadAllowSettings();
    }

    /**
     * Field initializers run at construction, before onCreate, so both listeners exist whenever a
     * view callback passes them on.
     */
    public final CompoundButton.OnCheckedChangeListener callSwitchListener = new AllowSettingCheckedListener(this);

    public final CompoundButton.OnCheckedChangeListener smsSwitchListener = new AllowSettingSwitchListener(this);

    /**
     * Reached through PrefsRefreshConsumer: shows the agency message and resets both switches from
     * the saved preferences rather than from the server.
     */
    @Override public void showPrefsState() {
        showToastRes(R.string.global_menu_invalid_agency_id, 0);
        CompoundButtonUtil.setCheckedQuietly(this.callSwitch, ServicePreferences.isServiceSwitchOn("NA00004417_CALL"),
            this.callSwitchListener);
        CompoundButtonUtil.setCheckedQuietly(this.smsSwitch, ServicePreferences.isServiceSwitchOn("NA00004417_SMS"),
            this.smsSwitchListener);
    }

    @Override public void clearScreen() {
        super.clearScreen();
        this.progressView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override protected ChoiceCallPresenter createPresenter() {
        return new ChoiceCallPresenter();
    }
}
