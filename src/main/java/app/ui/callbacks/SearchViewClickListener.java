/*
 * A click listener that calls RecommendedServiceFragment.onRetryClicked with the fragment given at
 * construction and the clicked view; it holds that fragment reference for as long as the listener
 * lives.
 */
package app.ui.callbacks;

import android.view.View;

import com.evdeto.vas.ui.main.RecommendedServiceFragment;

public final class SearchViewClickListener implements View.OnClickListener {
    public final RecommendedServiceFragment fragment;

    public SearchViewClickListener(RecommendedServiceFragment recommendedServiceFragment) {
        this.fragment = recommendedServiceFragment;
    }

    @Override
    public final void onClick(View view) {
        RecommendedServiceFragment.onRetryClicked(this.fragment, view);
    }
}
