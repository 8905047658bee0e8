/*
 * Click listener storing a CallLogAdapter and an item. Each click hands both, with the clicked
 * view, to CallLogAdapter.sendMessageSubItem.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class SubMessageClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final ListItem item;

    public SubMessageClickListener(CallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
            CallLogAdapter.sendMessageSubItem(this.owner, this.item, it);
        }
}
