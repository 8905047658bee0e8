/*
 * Ties a row's view holder to the item it showed when bound, so a tap on the close button reports
 * that item through CloseServiceAdapter's click stream.
 */
package app.renbetro;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final CloseServiceAdapter.CloseServiceViewHolder holder;
    public final CloseServiceItem item;

    public CloseButtonClickListener(CloseServiceAdapter.CloseServiceViewHolder holder, CloseServiceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CloseServiceAdapter.CloseServiceViewHolder.onCloseButtonClick(this.holder, this.item, view);
    }
}
