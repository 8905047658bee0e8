/*
 * A stateless singleton consumer that casts each value to ServiceResultView and passes it to
 * ServicePresenter.readModel.
 */
package com.evdeto.vas.ui.main;

public final class ModelReadConsumer implements app.callback2.ValueConsumer {

    public static final ModelReadConsumer INSTANCE = new ModelReadConsumer();

    private ModelReadConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.readModel((ServiceResultView) obj);
    }
}
