/*
 * LiveData observer that casts each value to Pair and passes it to
 * DorleTixSettingFragment.dispatchSelectedPair; a value of another type fails at the cast.
 */
package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import androidx.core.util.Pair;

public final class DorleTixPairObserver implements Observer {
    /**
     * Despite the name, this holds the fragment, not a view model.
     */
    public final DorleTixSettingFragment viewModel;

    public DorleTixPairObserver(DorleTixSettingFragment dorleTixSettingFragment) {
        this.viewModel = dorleTixSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchSelectedPair(this.viewModel, (Pair) obj);
    }
}
