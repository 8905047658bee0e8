/*
 * Stateless shared instance that, given the view, has it hide its loading overlay after a failed
 * load.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class HideLoadingConsumer implements ValueConsumer {
    public static final HideLoadingConsumer INSTANCE = new HideLoadingConsumer();

    private HideLoadingConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onHideLoading((ChoiceCallView) obj);
    }
}
