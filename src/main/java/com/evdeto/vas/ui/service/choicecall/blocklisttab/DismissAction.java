/*
 * Stateless singleton: given the attached view, it casts it and calls
 * AllowContactPresenter.dismissView, which calls clearScreen.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.callback2.ValueConsumer;

final class DismissAction implements ValueConsumer {
    static final DismissAction INSTANCE = new DismissAction();

    private DismissAction() { }

    @Override
    public void accept(Object o) {
        AllowContactPresenter.dismissView((AllowContactView) o);
    }
}
