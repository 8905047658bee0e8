/*
 * Observer of the fragment's mediator. Every emission runs onRuleChanged and then checkReady,
 * which hides the overlay once both loads have values.
 */
package spam.settings;

import androidx.lifecycle.Observer;

public final class BlockNumberObserver implements Observer {
    public final SpamArsFragment fragment;

    public BlockNumberObserver(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpamArsFragment.onRuleChanged(this.fragment, obj);
    }
}
