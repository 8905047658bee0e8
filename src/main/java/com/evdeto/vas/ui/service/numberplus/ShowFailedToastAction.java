/*
 * Shared stateless action that shows only the setting-failed toast, without the switch rebind that
 * ShowSetupFailedAction adds.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

final class ShowFailedToastAction implements ValueConsumer {

    public static final ValueConsumer instance = new ShowFailedToastAction();

    private ShowFailedToastAction() {

    }

    @Override
    public final void accept(Object o) {
        NumberPlusPresenter.showFailedToast((NumberPlusView) o);
    }
}
