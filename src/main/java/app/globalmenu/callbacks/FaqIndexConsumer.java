package app.globalmenu.callbacks;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Stateless shared INSTANCE. Each value must be an Integer for saveFaqIndex.
 */
public final class FaqIndexConsumer implements Consumer {
    public static final FaqIndexConsumer INSTANCE = new FaqIndexConsumer();

    private FaqIndexConsumer() {}

    @Override
    public void accept(Object obj) throws Exception {
        ServiceGuidePresenter.saveFaqIndex((Integer) obj);
    }
}
