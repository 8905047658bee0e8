/*
 * Each instance fixes its adapter and service card when built, so every click on this listener
 * reports that same item.
 */
package app.ui.callbacks;

import android.view.View;

import app.service.ServiceItem;

/**
 * Binds one service card and passes each click on to ServiceCardAdapter.openServiceInfoClick.
 */
public final class ServiceInfoClickListener implements View.OnClickListener {
    public final ServiceCardAdapter owner;
    public final ServiceItem item;

    public ServiceInfoClickListener(ServiceCardAdapter owner, ServiceItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed along with the bound adapter and item.
        ServiceCardAdapter.openServiceInfoClick(owner, item, view);
    }
}
