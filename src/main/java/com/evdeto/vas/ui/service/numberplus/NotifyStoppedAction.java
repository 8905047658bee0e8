/*
 * Shared stateless action used by onChangeFailed; it only makes the view rebind its switch from
 * stored preferences.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

final class NotifyStoppedAction implements ValueConsumer {

    public static final ValueConsumer instance = new NotifyStoppedAction();

    private NotifyStoppedAction() {

    }

    @Override
    public final void accept(Object o) {
        ((NumberPlusView) o).bindSwitch();
    }
}
