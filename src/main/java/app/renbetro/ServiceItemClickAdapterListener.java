/*
 * Captures a CheckableServiceListAdapter holder and the item bound to it, so a row tap reaches
 * handleItemClick with the item the row showed when the listener was set.
 */
package app.renbetro;

import android.view.View;

public final class ServiceItemClickAdapterListener implements View.OnClickListener {
    public final CheckableServiceListAdapter.ServiceViewHolder holder;
    public final ServiceItem item;

    public ServiceItemClickAdapterListener(CheckableServiceListAdapter.ServiceViewHolder holder, ServiceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CheckableServiceListAdapter.ServiceViewHolder.handleItemClick(this.holder, this.item, view);
    }
}
