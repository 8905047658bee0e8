/*
 * Mediator source callback for blockNumberLiveData. Each value is fed back into the mediator
 * through onError and updateMediator.
 */
package spam.settings;

import androidx.lifecycle.Observer;

public final class ErrorObserver implements Observer {
    public final SpamArsFragment fragment;

    public ErrorObserver(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpamArsFragment.onError(this.fragment, obj);
    }
}
