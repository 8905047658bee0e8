/*
 * Checked-change listener that forwards every toggle of the switch, with the button and its new
 * state, directly to onUseSwitchChanged on the fragment passed to the constructor. It adds no
 * logic of its own.
 */
package numberplus;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

/**
 * The Number Plus II use switch: NumberPlusCustomFragment.onUseSwitchChanged.
 */
public final class UseSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NumberPlusCustomFragment fragment;

    public UseSwitchCheckedListener(NumberPlusCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.onUseSwitchChanged(button, checked);
    }
}
