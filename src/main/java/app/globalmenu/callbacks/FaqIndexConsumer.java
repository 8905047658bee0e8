package app.globalmenu.callbacks;

import functions.Consumer;

import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Stateless shared INSTANCE. Each value must be an Integer for bridgeSaveFaqIndex.
 */
public final class FaqIndexConsumer implements Consumer {
    public static final FaqIndexConsumer INSTANCE = new FaqIndexConsumer();

    private FaqIndexConsumer() {}

    @Override
    public void accept(Object obj) {
        ServiceGuidePresenter.bridgeSaveFaqIndex((Integer) obj);
    }
}
