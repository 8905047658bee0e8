/*
 * A stateless singleton consumer that casts each value to ServiceResultView and passes it to
 * ServicePresenter.writeModel.
 */
package com.evdeto.vas.ui.main;

public final class ModelWriteConsumer implements app.callback2.ValueConsumer {

    public static final ModelWriteConsumer INSTANCE = new ModelWriteConsumer();

    private ModelWriteConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.writeModel((ServiceResultView) obj);
    }
}
