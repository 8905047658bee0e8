/*
 * Stateless singleton: given the attached view, it calls notifySuccess, which shows the
 * service_set message.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.callback2.ValueConsumer;

final class ShowSuccessAction implements ValueConsumer {
    static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    private ShowSuccessAction() { }

    @Override
    public void accept(Object o) {
        AllowContactPresenter.notifySuccess((AllowContactView) o);
    }
}
