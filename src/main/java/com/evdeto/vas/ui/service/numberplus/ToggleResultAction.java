/*
 * Created by onToggleSucceeded with the enabled value that was sent; accept has the presenter save
 * it, show an on or off toast, and rebind the switch.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

final class ToggleResultAction implements ValueConsumer {

    private final NumberPlusPresenter presenter;
    private final boolean enabled;

    public ToggleResultAction(NumberPlusPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object o) {
        presenter.applyToggleResult(enabled, (NumberPlusView) o);
    }
}
