package app.renbetro;

import java.util.Map;

/**
 * Passes each new service map to RecommendPackFragment, which rebuilds its list from it.
 */
public final class ServiceMapObserver implements androidx.lifecycle.v_2 {
    public final RecommendPackFragment fragment;

    public ServiceMapObserver(RecommendPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        RecommendPackFragment.dispatchServiceVoMapChanged(this.fragment, (Map) obj);
    }
}
