package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import androidx.core.util.Pair;

/**
 * Hands each observed Pair to accessOnPackToggled of the held CreatePackFragment; other types
 * throw ClassCastException.
 */
public final class DorleTixListObserverC implements Observer {
    public final CreatePackFragment fragment;

    public DorleTixListObserverC(CreatePackFragment createPackFragment) {
        this.fragment = createPackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CreatePackFragment.accessOnPackToggled(this.fragment, (Pair) obj);
    }
}
