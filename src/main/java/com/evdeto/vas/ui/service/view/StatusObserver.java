/*
 * LiveData observer tied to a BaseItemAdapter. Each emitted contact map goes to onStatusChanged,
 * which stores it and redraws the rows when both the map and the list are non-empty.
 */
package com.evdeto.vas.ui.service.view;

import androidx.lifecycle.Observer;

import app.calllog.Contact;

import java.util.Map;

public final class StatusObserver implements Observer<Map<String, Contact>> {
    public final BaseItemAdapter owner;

    public StatusObserver(BaseItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Map<String, Contact> map) {
        BaseItemAdapter.onStatusChanged(this.owner, map);
    }
}
