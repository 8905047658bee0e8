package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.List;

/**
 * Hands each observed List to dispatchRelations of the held DorleTixSettingFragment;
 * other value types throw ClassCastException.
 */
public final class DorleTixListObserverF implements Observer {
    public final DorleTixSettingFragment fragment;

    public DorleTixListObserverF(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchRelations(this.fragment, (List) obj);
    }
}
