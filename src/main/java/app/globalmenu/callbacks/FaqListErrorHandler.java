package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Passes a CommonResultDto to handleFaqListError on the captured presenter. Other value
 * types fail at the cast.
 */
public final class FaqListErrorHandler implements ValueConsumer {
    public final ServiceGuidePresenter presenter;

    public FaqListErrorHandler(ServiceGuidePresenter serviceGuidePresenter) {
        this.presenter = serviceGuidePresenter;
    }

    @Override
    public void accept(Object obj) {
        presenter.handleFaqListError((CommonResultDto) obj);
    }
}
