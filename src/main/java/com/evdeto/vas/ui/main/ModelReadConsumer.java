package com.evdeto.vas.ui.main;

/**
 * Stateless singleton. Any argument that is not a ServiceResultView throws ClassCastException.
 */
public final class ModelReadConsumer implements z6.a_2 {

    public static final ModelReadConsumer INSTANCE = new ModelReadConsumer();

    private ModelReadConsumer() {
    }

    @Override
    public final void d(Object obj) {
        ServicePresenter.readModel((ServiceResultView) obj);
    }
}
