package app.renbetro;

import android.view.View;

/**
 * Captures the holder and its bound item at bind time, so a click reports exactly that item.
 */
public final class ServiceItemClickAdapterListener implements View.OnClickListener {
    public final ServiceListAdapter2.ServiceViewHolder holder;
    public final ServiceItem item;

    public ServiceItemClickAdapterListener(ServiceListAdapter2.ServiceViewHolder holder, ServiceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ServiceListAdapter2.ServiceViewHolder.handleItemClick(this.holder, this.item, view);
    }
}
