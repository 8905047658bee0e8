package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import n9.f_2;

/**
 * Maps a String to whatever the fragment's close-title builder returns; non-String input fails at
 * the cast.
 */
public final class DorleTixStringMapper implements f_2 {
    public final PurchaseServiceFragment owner;

    public DorleTixStringMapper(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override // n9.f_2
    public final Object d(Object obj) {
        return PurchaseServiceFragment.invokeBuildCloseTitle$lambda$151(this.owner, (String) obj);
    }
}
