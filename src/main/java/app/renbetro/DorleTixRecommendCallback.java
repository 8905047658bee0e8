package app.renbetro;

import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendDto;
import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import listener.Consumer;

/**
 * Keeps the recommendDto fixed at construction and passes it, together with the raw uncast value,
 * to initObservers$lambda$21$lambda$18 every time.
 */
public final class DorleTixRecommendCallback implements Consumer {
    public final CreatePackFragment fragment;
    public final DorleTixRecommendDto recommendDto;

    public DorleTixRecommendCallback(CreatePackFragment createPackFragment, DorleTixRecommendDto dorleTixRecommendDto) {
        this.recommendDto = dorleTixRecommendDto;
        this.fragment = createPackFragment;
    }

    @Override
    public final void accept(Object obj) {
        CreatePackFragment.initObservers$lambda$21$lambda$18(this.fragment, this.recommendDto, obj);
    }
}
