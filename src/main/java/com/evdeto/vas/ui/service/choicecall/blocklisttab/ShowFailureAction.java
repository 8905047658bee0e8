/*
 * Stateless singleton: given the attached view, it calls notifyFailure, which shows the
 * service_setting_failed message.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.callback2.ValueConsumer;

final class ShowFailureAction implements ValueConsumer {
    static final ShowFailureAction INSTANCE = new ShowFailureAction();

    private ShowFailureAction() { }

    @Override
    public void accept(Object o) {
        AllowContactPresenter.notifyFailure((AllowContactView) o);
    }
}
