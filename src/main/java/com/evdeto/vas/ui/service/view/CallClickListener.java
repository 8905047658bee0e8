/*
 * Click listener for a SUB row's call button. It keeps the adapter and the row item from bind time
 * and forwards each click to BaseCallLogAdapter.onCallClicked.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class CallClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;

    public CallClickListener(BaseCallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onCallClicked(this.owner, this.item, view);
    }
}
