/*
 * Click listener for one contact row that hands its holder and contact to
 * ItemViewHolder.dispatchToggle, where the number is validated and the selection flipped.
 */
package app.tars.bridge;

import android.view.View;

import app.calllog.Contact;

public final class TarsContactToggleListener implements View.OnClickListener {

    public final TarsItemAdapter.ItemViewHolder holder;
    /**
     * Captured when the row is bound; a recycled row gets a new listener carrying its new contact.
     */
    public final Contact item;

    public TarsContactToggleListener(TarsItemAdapter.ItemViewHolder holder, Contact item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TarsItemAdapter.ItemViewHolder.dispatchToggle(this.holder, this.item, view);
    }
}
