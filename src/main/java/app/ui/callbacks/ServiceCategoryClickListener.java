package app.ui.callbacks;

import android.view.View;

import app.service.FeaturedCategoryList;

/**
 * Click listener that fixes one CurationAdapter and one FeaturedCategoryList at construction and
 * passes both, with the clicked view, to CurationAdapter.onFirstCategoryClick on every click.
 */
public final class ServiceCategoryClickListener implements View.OnClickListener {
    public final CurationAdapter presenter;
    public final FeaturedCategoryList category;

    public ServiceCategoryClickListener(CurationAdapter curationAdapter, FeaturedCategoryList featuredCategoryList) {
        this.presenter = curationAdapter;
        this.category = featuredCategoryList;
    }

    @Override
    public final void onClick(View view) {
        CurationAdapter.onFirstCategoryClick(this.presenter, this.category, view);
    }
}
