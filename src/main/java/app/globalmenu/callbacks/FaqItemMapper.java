package app.globalmenu.callbacks;

import functions.Function;

import com.evdeto.vas.model.remote.dto.FaqItemDto;
import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Shared stateless mapper. It turns a FaqItemDto into whatever parseFaqIndex returns.
 */
public final class FaqItemMapper implements Function {
    public static final FaqItemMapper INSTANCE = new FaqItemMapper();

    private FaqItemMapper() {}

    @Override
    public Object apply(Object obj) {
        return ServiceGuidePresenter.parseFaqIndex((FaqItemDto) obj);
    }
}
