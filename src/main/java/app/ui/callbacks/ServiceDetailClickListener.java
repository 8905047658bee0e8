/*
 * Each instance fixes its adapter and search result when built, so a click on this listener always
 * reports that same item.
 */
package app.ui.callbacks;

import android.view.View;

import app.service.ServiceItem;

/**
 * Binds one search result and passes each click on to SearchResultAdapter.onServiceMoveClick.
 */
public final class ServiceDetailClickListener implements View.OnClickListener {
    public final SearchResultAdapter owner;
    public final ServiceItem item;

    public ServiceDetailClickListener(SearchResultAdapter owner, ServiceItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes along with the adapter and item to the static handler.
        SearchResultAdapter.onServiceMoveClick(owner, item, view);
    }
}
