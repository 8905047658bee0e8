package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import java.util.List;

/**
 * Hands each observed List to accessBindRecommend of the held CreatePackFragment; other types
 * throw ClassCastException.
 */
public final class DorleTixListObserverD implements Observer {
    public final CreatePackFragment fragment;

    public DorleTixListObserverD(CreatePackFragment createPackFragment) {
        this.fragment = createPackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CreatePackFragment.accessBindRecommend(this.fragment, (List) obj);
    }
}
