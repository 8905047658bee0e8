/*
 * Click listener holding a CallLogAdapter, an item and a position fixed when it is built. Each
 * click passes them, with the clicked view, to CallLogAdapter.removeMainItem.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class MainRemoveClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final ListItem item;
    public final int position;

    public MainRemoveClickListener(CallLogAdapter owner, ListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
            CallLogAdapter.removeMainItem(this.owner, this.item, this.position, it);
        }
}
