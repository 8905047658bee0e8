/*
 * Shared stateless action for onSetupFailed and updateUseState's missing-status case; it shows the
 * failure toast, then rebinds the switch.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

final class ShowSetupFailedAction implements ValueConsumer {

    public static final ValueConsumer instance = new ShowSetupFailedAction();

    private ShowSetupFailedAction() {

    }

    @Override
    public final void accept(Object o) {
        NumberPlusPresenter.showSetupFailed((NumberPlusView) o);
    }
}
