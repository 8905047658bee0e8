/*
 * Click listener that passes its held TarsSettingsFragment and the clicked view to the static
 * relayVoiceApply, which takes the fragment as its first argument.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsClickListenerC implements View.OnClickListener {
    public final TarsSettingsFragment fragment;

    public TarsClickListenerC(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TarsSettingsFragment.relayVoiceApply(this.fragment, view);
    }
}
