/*
 * Checked-change listener that holds a CallBlockFragment and forwards the toggled button and its
 * new checked state to the static CallBlockFragment.handleCheckedChange.
 */
package app.callblock.ui;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.callBlock.CallBlockFragment;

public final class CallBlockCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public CallBlockCheckedChangeListener(CallBlockFragment fragment) {
        this.fragment = fragment;
    }

    public final CallBlockFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean lack) {
        CallBlockFragment.handleCheckedChange(fragment, compoundButton, lack);
    }

}
