package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.Map;

/**
 * Hands each observed Map to accessOnServiceVoMapChanged2 of the held PurchaseServiceFragment; other
 * types throw ClassCastException.
 */
public final class DorleTixMapObserverF implements Observer {
    public final PurchaseServiceFragment fragment;

    public DorleTixMapObserverF(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseServiceFragment.accessOnServiceVoMapChanged2(this.fragment, (Map) obj);
    }
}
