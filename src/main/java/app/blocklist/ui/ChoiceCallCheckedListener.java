/*
 * Passes a compound-button check change, with the button and its new state, to
 * ChoiceCallSettingFragment.forwardCheckedChange on the fragment captured at construction.
 */
package app.blocklist.ui;

import android.widget.CompoundButton;

public final class ChoiceCallCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChoiceCallSettingFragment presenter;

    public ChoiceCallCheckedListener(ChoiceCallSettingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ChoiceCallSettingFragment.forwardCheckedChange(presenter, compoundButton, checked);
    }
}
