package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Forwards each observed value to accessShowPaymentError with the held fragment; a value that
 * is not a BaseDto throws ClassCastException.
 */
public final class DorleTixBaseDtoObserverB implements Observer {
    public final PurchaseServiceFragment fragment;

    public DorleTixBaseDtoObserverB(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseServiceFragment.accessShowPaymentError(this.fragment, (BaseDto) obj);
    }
}
