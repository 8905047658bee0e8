package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import util.Pair;

/**
 * Hands each observed Pair to executeBinding$lambda$19 of the held CreatePackFragment; other types
 * throw ClassCastException.
 */
public final class DorleTixListObserverC implements Observer {
    public final CreatePackFragment fragment;

    public DorleTixListObserverC(CreatePackFragment createPackFragment) {
        this.fragment = createPackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CreatePackFragment.executeBinding$lambda$19(this.fragment, (Pair) obj);
    }
}
