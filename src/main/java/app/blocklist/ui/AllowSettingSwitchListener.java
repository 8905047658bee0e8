/*
 * Routes a compound-button check change to AllowSettingActivity.handleSmsSwitch with the held
 * activity, the button and the new state. It differs from AllowSettingCheckedListener only in the
 * handler it calls.
 */
package app.blocklist.ui;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.choicecall.AllowSettingActivity;

public final class AllowSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AllowSettingActivity activity;

    public AllowSettingSwitchListener(AllowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AllowSettingActivity.handleSmsSwitch(activity, compoundButton, checked);
    }
}
