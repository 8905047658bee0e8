/*
 * Forwards each checked-state change of a CompoundButton to the static invokeFingerprintToggled,
 * passing the activity captured at construction first, then the button and its new checked state
 * unchanged.
 */
package app.globalmenu.callbacks;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.globalmenu.LockScreenSettingActivity;

public final class LockScreenCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LockScreenSettingActivity activity;

    public LockScreenCheckedListener(LockScreenSettingActivity lockScreenSettingActivity) {
        this.activity = lockScreenSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LockScreenSettingActivity.invokeFingerprintToggled(activity, compoundButton, isChecked);
    }
}
