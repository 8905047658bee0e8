package app.renbetro;

import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendDto;
import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import io.reactivex.functions.Consumer;

/**
 * Keeps the recommendDto fixed at construction and passes it, together with the raw uncast value,
 * to accessOnRecommendClicked every time.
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
        CreatePackFragment.accessOnRecommendClicked(this.fragment, this.recommendDto, obj);
    }
}
