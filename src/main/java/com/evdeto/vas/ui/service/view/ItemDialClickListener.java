/*
 * Click listener that stores a CallLogAdapter and an item. Each click passes both, with the
 * clicked view, to CallLogAdapter.dialItem.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class ItemDialClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final ListItem item;

    public ItemDialClickListener(CallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
            CallLogAdapter.dialItem(this.owner, this.item, it);
        }
}
