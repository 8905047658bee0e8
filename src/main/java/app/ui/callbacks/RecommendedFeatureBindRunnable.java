/*
 * Defers a call to CurationAdapter.onFeaturedLaidOut until this Runnable runs, carrying the
 * adapter, view holder and FeaturedCategoryList item captured at construction.
 */
package app.ui.callbacks;

import app.coloring.RecommendedFeatureViewHolder;
import app.service.FeaturedCategoryList;

public final class RecommendedFeatureBindRunnable implements Runnable {
    public final CurationAdapter owner;
    public final RecommendedFeatureViewHolder group;
    public final FeaturedCategoryList item;

    public RecommendedFeatureBindRunnable(CurationAdapter owner, RecommendedFeatureViewHolder recommendedFeatureViewHolder, FeaturedCategoryList featuredCategoryList) {
        this.owner = owner;
        this.group = recommendedFeatureViewHolder;
        this.item = featuredCategoryList;
    }

    /**
     * The holder is passed by reference, so the handler sees its state at the moment run executes,
     * which may differ from when this object was built.
     */
    @Override
    public final void run() {
        CurationAdapter.onFeaturedLaidOut(owner, group, item);
    }
}
