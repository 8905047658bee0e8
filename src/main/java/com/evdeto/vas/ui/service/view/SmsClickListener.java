/*
 * Click listener for the message button of a SUB row. Each click forwards the stored adapter and
 * item to onSmsClicked, which opens an SMS intent.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class SmsClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;

    public SmsClickListener(BaseCallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onSmsClicked(this.owner, this.item, view);
    }
}
