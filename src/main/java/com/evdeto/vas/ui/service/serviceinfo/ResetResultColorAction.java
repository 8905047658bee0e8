/*
 * Stateless singleton callback that casts its argument to PlusNumSettingView and, through the
 * presenter, has it paint the result area white.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class ResetResultColorAction implements ValueConsumer {

    public static final ResetResultColorAction INSTANCE = new ResetResultColorAction();

    private ResetResultColorAction() {
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.applyResetResultColor((PlusNumSettingView) obj);
    }
}
