/*
 * Click listener storing a CallLogAdapter and an item. Each click hands both, with the clicked
 * view, to CallLogAdapter.dialSubItem.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class SubDialClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final ListItem item;

    public SubDialClickListener(CallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
            CallLogAdapter.dialSubItem(this.owner, this.item, it);
        }
}
