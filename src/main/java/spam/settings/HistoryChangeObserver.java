/*
 * Observer of historyLiveData. Each list goes through onRules to showRules, which fills the
 * adapter and toggles the no-data text.
 */
package spam.settings;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryChangeObserver implements Observer {
    public final SpamArsFragment fragment;

    public HistoryChangeObserver(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpamArsFragment.onRules(this.fragment, (List) obj);
    }
}
