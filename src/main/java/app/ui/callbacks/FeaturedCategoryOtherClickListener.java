/*
 * Click listener that holds one FeaturedCategoryActivity and passes it, with the clicked view, to
 * FeaturedCategoryActivity.onPrevClicked on every click.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.FeaturedCategoryActivity;

public final class FeaturedCategoryOtherClickListener implements View.OnClickListener {
    public final FeaturedCategoryActivity activity;

    public FeaturedCategoryOtherClickListener(FeaturedCategoryActivity featuredCategoryActivity) {
        this.activity = featuredCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        FeaturedCategoryActivity.onPrevClicked(this.activity, view);
    }
}
