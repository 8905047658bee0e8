package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.List;

/**
 * Hands each observed List to dispatchServiceList of the held DorleTixSettingFragment;
 * other value types throw ClassCastException.
 */
public final class DorleTixListObserverH implements Observer {
    public final DorleTixSettingFragment fragment;

    public DorleTixListObserverH(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchServiceList(this.fragment, (List) obj);
    }
}
