package app.ui.callbacks;

import android.view.View;

import app.service.ServiceItem;

/**
 * Binds one ServiceItem at construction, and clicks pass that item and the clicked view to
 * onServiceClick.
 */
public final class ServiceCardClickListener implements View.OnClickListener {
    public final CurationAdapter owner;
    public final ServiceItem item;

    public ServiceCardClickListener(CurationAdapter owner, ServiceItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CurationAdapter.onServiceClick(owner, item, view);
    }
}
