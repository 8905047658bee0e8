/*
 * Forwards a compound-button check change to BlockSettingActivity.handleCallSwitch with the held
 * activity, the button and its checked state. It mirrors AllowSettingCheckedListener, but for
 * BlockSettingActivity.
 */
package app.blocklist.ui;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.choicecall.BlockSettingActivity;

public final class BlockSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BlockSettingActivity activity;

    public BlockSettingCheckedListener(BlockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BlockSettingActivity.handleCallSwitch(activity, compoundButton, checked);
    }
}
