/*
 * Click listener for the delete button of a call-and-delete SUB row. It keeps the adapter, the
 * item above and the SUB row's bind-time position, and forwards them to onSubDeleteClicked.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class SubDeleteClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;
    public final int position;

    public SubDeleteClickListener(BaseCallLogAdapter owner, ListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onSubDeleteClicked(this.owner, this.item, this.position, view);
    }
}
