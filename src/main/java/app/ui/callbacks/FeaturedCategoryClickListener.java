/*
 * Click listener that holds one FeaturedCategoryActivity and passes it, with the clicked view, to
 * FeaturedCategoryActivity.onNextClicked on every click.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.FeaturedCategoryActivity;

public final class FeaturedCategoryClickListener implements View.OnClickListener {
    public final FeaturedCategoryActivity activity;

    public FeaturedCategoryClickListener(FeaturedCategoryActivity featuredCategoryActivity) {
        this.activity = featuredCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        FeaturedCategoryActivity.onNextClicked(this.activity, view);
    }
}
