package com.evdeto.vas.ui.main;

/**
 * Stateless singleton. Any argument that is not a ServiceResultView throws ClassCastException.
 */
public final class ModelWriteConsumer implements z6.a_2 {

    public static final ModelWriteConsumer INSTANCE = new ModelWriteConsumer();

    private ModelWriteConsumer() {
    }

    @Override
    public final void d(Object obj) {
        ServicePresenter.writeModel((ServiceResultView) obj);
    }
}
