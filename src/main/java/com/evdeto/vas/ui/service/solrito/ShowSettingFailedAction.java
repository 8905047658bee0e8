/*
 * Shared stateless action whose accept shows the setting-failed toast on the SolritoView it
 * receives, via SolritoPresenter.invokeSettingFailed.
 */
package com.evdeto.vas.ui.service.solrito;

import app.callback2.ValueConsumer;

public final class ShowSettingFailedAction implements ValueConsumer {
    public static final ShowSettingFailedAction INSTANCE = new ShowSettingFailedAction();

    private ShowSettingFailedAction() {
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.invokeSettingFailed((SolritoView)object);
    }
}
