/*
 * Checked-change listener that passes the toggled button and its new checked state, with the
 * activity captured at construction, to the static PushSettingActivity.handleServiceChange.
 */
package app.globalmenu.callbacks;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.globalmenu.PushSettingActivity;

public final class ServicePushCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PushSettingActivity activity;

    public ServicePushCheckedListener(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PushSettingActivity.handleServiceChange(this.activity, compoundButton, z);
    }
}
