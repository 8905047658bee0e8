/*
 * Adapts a compound-button check change into a call to AllowSettingActivity.handleCallSwitch. It
 * passes the held activity, the button and its new checked state through unchanged.
 */
package app.blocklist.ui;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.choicecall.AllowSettingActivity;

public final class AllowSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AllowSettingActivity activity;

    public AllowSettingCheckedListener(AllowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AllowSettingActivity.handleCallSwitch(activity, compoundButton, checked);
    }
}
