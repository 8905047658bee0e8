/*
 * Click listener for the call button of a call-and-delete SUB row. Each click forwards the stored
 * adapter and item to BaseCallLogAdapter.onDialClicked.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class DialClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;

    public DialClickListener(BaseCallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onDialClicked(this.owner, this.item, view);
    }
}
