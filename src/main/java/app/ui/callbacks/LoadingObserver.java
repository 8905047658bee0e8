/*
 * A LiveData Observer that casts each changed value to Boolean and passes it to
 * RecommendedServiceFragment.applyLoading with the fragment given at construction.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.RecommendedServiceFragment;

public final class LoadingObserver implements Observer {
    public final RecommendedServiceFragment fragment;

    public LoadingObserver(RecommendedServiceFragment recommendedServiceFragment) {
        this.fragment = recommendedServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecommendedServiceFragment.applyLoading(this.fragment, (Boolean) obj);
    }
}
