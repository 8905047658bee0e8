/*
 * Checked-change listener that forwards the toggled button and its new checked state to
 * TarsSettingsFragment.relayVoiceTypeChecked, along with the fragment it was built for.
 */
package app.tars.bridge;

import android.widget.CompoundButton;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TarsSettingsFragment fragment;

    public TarsCheckChangeListener(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TarsSettingsFragment.relayVoiceTypeChecked(this.fragment, compoundButton, z);
    }
}
