/*
 * Click listener for a block-list delete button. It keeps the adapter, the item above the SUB row
 * and the SUB row's bind-time position, and passes all three to
 * BaseCallLogAdapter.onDeleteClicked.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;
    public final int position;

    public DeleteClickListener(BaseCallLogAdapter owner, ListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onDeleteClicked(this.owner, this.item, this.position, view);
    }
}
