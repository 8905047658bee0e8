package app.globalmenu.callbacks;

import io.reactivex.functions.Function;

import com.evdeto.vas.model.remote.dto.FaqItemDto;
import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Shared stateless mapper. It turns a FaqItemDto into whatever parseIndex returns.
 */
public final class FaqItemMapper implements Function {
    public static final FaqItemMapper INSTANCE = new FaqItemMapper();

    private FaqItemMapper() {}

    @Override
    public Object apply(Object obj) throws Exception {
        return ServiceGuidePresenter.parseIndex((FaqItemDto) obj);
    }
}
