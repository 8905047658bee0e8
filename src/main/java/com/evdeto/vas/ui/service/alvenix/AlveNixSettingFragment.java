/*
 * Shows the AlveNix on/off state and the reply text in use, and saves switch changes. onResume
 * asks the presenter to load, and the presenter answers with showStatus. onSwitchClick disables
 * the switch and asks the presenter to save; onStatusSaved or onStatusSaveFailed re-enable it
 * through setStatus. While the switch is off, the reply row is dimmed and cannot be clicked.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.galtanor.vas.R;

import app.alvenix.callback.AlveNixCheckChangeListener;
import app.alvenix.callback.AlveNixSwitchClickListener;
import app.velteto.ServiceDetailBaseFragment;

/**
 * AlveNix settings: the on/off switch and the auto-reply text in use. Tapping the reply row opens
 * AutoReplyActivity.
 */
public class AlveNixSettingFragment extends ServiceDetailBaseFragment<AlveNixSettingPresenter> implements AlveNixSettingView {
    private SwitchCompat activeSwitch;
    private View replyLayout;
    private TextView replyText;
    /**
     * Last status shown from a load or a confirmed save, and false before either; a failed save
     * puts the switch back to this value.
     */
    private boolean active;

    @Override
    protected AlveNixSettingPresenter createPresenter() {
        return new AlveNixSettingPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_alvenix_setting, container, false);
        ((TextView) layout.findViewById(R.id.join_date)).setText(registeredDate);
        activeSwitch = layout.findViewById(R.id.active_switch);
        replyLayout = layout.findViewById(R.id.reply_layout);
        replyText = layout.findViewById(R.id.reply_text);

        // Android calls a check-change listener on setChecked as well as on taps, so setStatus
        // reaches this listener too.
        activeSwitch.setOnCheckedChangeListener(new AlveNixCheckChangeListener(this));
        View.OnClickListener clickListener = new AlveNixSwitchClickListener(this);
        activeSwitch.setOnClickListener(clickListener);
        replyLayout.setOnClickListener(clickListener);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is loaded for a user who has not joined the service. Loading on every resume
        // also refreshes the reply text after returning from AutoReplyActivity.
        if (isNotJoinedService()) {
            return;
        }
        presenter.loadData();
    }

    public static void onCheckChanged(AlveNixSettingFragment fragment, CompoundButton button, boolean isChecked) {
        fragment.replyLayout.setEnabled(isChecked);
        fragment.replyLayout.setAlpha(isChecked ? 1.0F : 0.3F);
    }

    public static void onSwitchClick(AlveNixSettingFragment fragment, View view) {
        if (view == fragment.activeSwitch) {
            // The switch stays disabled until the save answers, so a second tap cannot send an
            // overlapping save; setStatus enables it again.
            fragment.activeSwitch.setEnabled(false);
            fragment.presenter.saveStatus(fragment.activeSwitch.isChecked());
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), AutoReplyActivity.class));
        }
    }

    @Override
    public void showStatus(AlveNixStatusDto status, AlveNixListDto replies) {
        setStatus(status.isActive);
        // An empty or missing current reply leaves the text already shown in place.
        if (replies != null && !TextUtils.isEmpty(replies.currentMent)) {
            replyText.setText(replies.currentMent);
        }
    }

    @Override
    public void onStatusSaved(boolean active) {
        setStatus(active);
    }

    @Override
    public void onStatusSaveFailed() {
        showToastRes(R.string.service_setting_failed, 0);
        // Passes the field, not a new value, so the switch returns to the last confirmed state.
        setStatus(active);
    }

    private void setStatus(boolean active) {
        this.active = active;
        activeSwitch.setChecked(active);
        activeSwitch.setEnabled(true);
    }
}
