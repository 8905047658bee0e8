/*
 * Forwards each checked-state change to invokePasswordToggled, passing the captured activity and
 * an enabled flag before the button and its new state.
 */
package app.globalmenu.callbacks;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.globalmenu.LockScreenSettingActivity;

public final class PasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LockScreenSettingActivity activity;
    /**
     * Fixed at construction, unlike isChecked, which carries the button's state at each change.
     */
    public final boolean enabled;

    public PasswordCheckedListener(LockScreenSettingActivity lockScreenSettingActivity, boolean enabled) {
        this.activity = lockScreenSettingActivity;
        this.enabled = enabled;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LockScreenSettingActivity.invokePasswordToggled(activity, enabled, compoundButton, isChecked);
    }
}
