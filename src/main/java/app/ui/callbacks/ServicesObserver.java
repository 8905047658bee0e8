/*
 * A LiveData Observer that casts each changed value to a raw Map and passes it to
 * RecommendedServiceFragment.applyServices with the fragment captured at construction; any other
 * type throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.RecommendedServiceFragment;

import java.util.Map;

public final class ServicesObserver implements Observer {
    public final RecommendedServiceFragment fragment;

    public ServicesObserver(RecommendedServiceFragment recommendedServiceFragment) {
        this.fragment = recommendedServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecommendedServiceFragment.applyServices(this.fragment, (Map) obj);
    }
}
