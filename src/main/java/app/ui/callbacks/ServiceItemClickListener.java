package app.ui.callbacks;

import android.view.View;

import app.service.ServiceItem;

/**
 * Keeps the adapter, tag and service captured at bind time and hands them to
 * CurationAdapter.onTagClick on every click.
 */
public final class ServiceItemClickListener implements View.OnClickListener {
    public final CurationAdapter presenter;
    public final CurationAdapter.TagItem item;
    public final ServiceItem service;

    public ServiceItemClickListener(CurationAdapter curationAdapter, CurationAdapter.TagItem tagItem, ServiceItem serviceItem) {
        this.presenter = curationAdapter;
        this.item = tagItem;
        this.service = serviceItem;
    }

    @Override
    public final void onClick(View view) {
        CurationAdapter.onTagClick(this.presenter, this.item, this.service, view);
    }
}
