/*
 * Stateless singleton callback that casts its argument to PlusNumSettingView and routes it through
 * the presenter to the view's invalid-agency handling.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class InvalidAgencyAction implements ValueConsumer {

    public static final InvalidAgencyAction INSTANCE = new InvalidAgencyAction();

    private InvalidAgencyAction() {
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.applyInvalidAgency((PlusNumSettingView) obj);
    }
}
