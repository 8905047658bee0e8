/*
 * Forwards a compound-button check change to BlockSettingActivity.handleSmsSwitch with the held
 * activity, the button and its checked state. It differs from BlockSettingCheckedListener only in
 * the handler it calls.
 */
package app.blocklist.ui;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.choicecall.BlockSettingActivity;

public final class BlockSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BlockSettingActivity activity;

    public BlockSettingSwitchListener(BlockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BlockSettingActivity.handleSmsSwitch(activity, compoundButton, checked);
    }
}
