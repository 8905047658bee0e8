/*
 * Click listener for a block-list settings button. Each click forwards the stored adapter and item
 * to onSettingClicked, which reports the item to the ActionListener.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final BaseCallLogAdapter owner;
    public final ListItem item;

    public SettingClickListener(BaseCallLogAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BaseCallLogAdapter.onSettingClicked(this.owner, this.item, view);
    }
}
