package app.ui.callbacks;

import android.view.View;

import app.service.ServiceItem;

/**
 * Binds one card tag and its service, and passes each click on to ServiceCardAdapter.onTagClick.
 */
public final class CardTagClickListener implements View.OnClickListener {
    public final ServiceCardAdapter owner;
    public final ServiceCardAdapter.CardTag tag;
    public final ServiceItem item;

    public CardTagClickListener(ServiceCardAdapter owner, ServiceCardAdapter.CardTag tag,
            ServiceItem item) {
        this.owner = owner;
        this.tag = tag;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ServiceCardAdapter.onTagClick(owner, tag, item, view);
    }
}
