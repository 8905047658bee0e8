/*
 * Turns a click into CurationAdapter.onThirdCategoryClick, passing the adapter and
 * FeaturedCategoryList item fixed at construction plus the clicked view, so each item's listener
 * reports its own item.
 */
package app.ui.callbacks;

import android.view.View;

import app.service.FeaturedCategoryList;

public final class ServiceCategoryMoreClickListener implements View.OnClickListener {
    public final CurationAdapter owner;
    public final FeaturedCategoryList item;

    public ServiceCategoryMoreClickListener(CurationAdapter owner, FeaturedCategoryList item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CurationAdapter.onThirdCategoryClick(owner, item, view);
    }
}
