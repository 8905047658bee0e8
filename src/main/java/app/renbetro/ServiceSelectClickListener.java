/*
 * Ties a ServiceSelectAdapter holder to the item it showed when bound, so a tap toggles that
 * item's checked state through the holder.
 */
package app.renbetro;

import android.view.View;

public final class ServiceSelectClickListener implements View.OnClickListener {
    public final ServiceSelectAdapter.ServiceSelectViewHolder holder;
    public final SelectableService item;

    public ServiceSelectClickListener(ServiceSelectAdapter.ServiceSelectViewHolder holder, SelectableService item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ServiceSelectAdapter.ServiceSelectViewHolder.onItemClick(this.holder, this.item, view);
    }
}
