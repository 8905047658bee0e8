/*
 * Mediator source callback for historyLiveData. Each value is fed back into the mediator through
 * onLoading and updateMediatorFromLoad.
 */
package spam.settings;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final SpamArsFragment fragment;

    public LoadingObserver(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpamArsFragment.onLoading(this.fragment, obj);
    }
}
