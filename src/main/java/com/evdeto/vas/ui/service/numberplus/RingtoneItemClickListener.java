/*
 * Ties one row's click to its ringtone choice; a fresh instance per bind makes recycled rows
 * report their current item.
 */
package com.evdeto.vas.ui.service.numberplus;

import android.view.View;

import numberplus.RingtoneChoice;

final class RingtoneItemClickListener implements View.OnClickListener {

    private final RingtoneListAdapter adapter;
    private final RingtoneChoice item;

    public RingtoneItemClickListener(RingtoneListAdapter adapter, RingtoneChoice item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClicked(item, view);
    }
}
