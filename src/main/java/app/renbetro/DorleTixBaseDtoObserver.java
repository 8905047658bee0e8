package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Forwards each observed value to accessOnPaymentSuccess with the held fragment; a value
 * that is not a BaseDto throws ClassCastException.
 */
public final class DorleTixBaseDtoObserver implements Observer {
    public final PurchaseServiceFragment fragment;

    public DorleTixBaseDtoObserver(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseServiceFragment.accessOnPaymentSuccess(this.fragment, (BaseDto) obj);
    }
}
