/*
 * Turns a click into CurationAdapter.onSecondCategoryClick, passing the adapter and
 * FeaturedCategoryList item fixed at construction plus the clicked view, so each item's listener
 * reports its own item.
 */
package app.ui.callbacks;

import android.view.View;

import app.service.FeaturedCategoryList;

public final class SecondCategoryClickListener implements View.OnClickListener {
    public final CurationAdapter owner;
    public final FeaturedCategoryList item;

    public SecondCategoryClickListener(CurationAdapter owner, FeaturedCategoryList item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CurationAdapter.onSecondCategoryClick(owner, item, view);
    }
}
