/*
 * Click listener storing a CallLogAdapter and an item. Each click hands both, with the clicked
 * view, to CallLogAdapter.dialMainItem.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class MainDialClickListener implements View.OnClickListener {
    public final CallLogAdapter owner;
    public final ListItem item;

    public MainDialClickListener(CallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
            CallLogAdapter.dialMainItem(this.owner, this.item, it);
        }
}
