/*
 * Click listener for the delete button of a call, message and delete SUB row. It keeps the
 * adapter, the item and the bind-time SUB position, and forwards them to onDeleteItemClicked.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;
    public final int position;

    public DeleteItemClickListener(BaseCallLogAdapter owner, ListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onDeleteItemClicked(this.owner, this.item, this.position, view);
    }
}
