/*
 * A LiveData Observer that hands each changed value, cast to FeaturedCategoryListDto, to
 * RecommendedServiceFragment.applyFeatured along with the fragment captured at construction; any
 * other value type throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.ui.main.RecommendedServiceFragment;

public final class FeaturedCategoryListObserver implements Observer {
    public final RecommendedServiceFragment fragment;

    public FeaturedCategoryListObserver(RecommendedServiceFragment recommendedServiceFragment) {
        this.fragment = recommendedServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecommendedServiceFragment.applyFeatured(this.fragment, (FeaturedCategoryListDto) obj);
    }
}
