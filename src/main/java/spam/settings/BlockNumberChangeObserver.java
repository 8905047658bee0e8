/*
 * Observer of blockNumberLiveData that casts each value to GetSpamBlockNumDto and passes it
 * through onBlockNumbers to applyBlockNumbers, which ticks the matching boxes.
 */
package spam.settings;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;

public final class BlockNumberChangeObserver implements Observer {
    public final SpamArsFragment fragment;

    public BlockNumberChangeObserver(SpamArsFragment spamARSSettingFragment) {
        this.fragment = spamARSSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SpamArsFragment.onBlockNumbers(this.fragment, (GetSpamBlockNumDto) obj);
    }
}
