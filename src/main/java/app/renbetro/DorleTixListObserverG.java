package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.List;

/**
 * Hands each observed List to dispatchCheckedItems of the held DorleTixSettingFragment;
 * other value types throw ClassCastException.
 */
public final class DorleTixListObserverG implements Observer {
    public final DorleTixSettingFragment fragment;

    public DorleTixListObserverG(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchCheckedItems(this.fragment, (List) obj);
    }
}
