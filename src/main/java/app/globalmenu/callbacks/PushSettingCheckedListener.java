/*
 * Checked-change listener that passes the toggled button and its new checked state, with the
 * activity captured at construction, to the static PushSettingActivity.handleMarketingChange.
 */
package app.globalmenu.callbacks;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.globalmenu.PushSettingActivity;

public final class PushSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PushSettingActivity activity;

    public PushSettingCheckedListener(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PushSettingActivity.handleMarketingChange(this.activity, compoundButton, z);
    }
}
