/*
 * Click listener that passes its held TarsSettingsFragment and the clicked view to the static
 * relayOnAddCallerClicked. The fragment is the first argument because the target method is static.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsClickListenerB implements View.OnClickListener {
    public final TarsSettingsFragment fragment;

    public TarsClickListenerB(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TarsSettingsFragment.relayOnAddCallerClicked(this.fragment, view);
    }
}
