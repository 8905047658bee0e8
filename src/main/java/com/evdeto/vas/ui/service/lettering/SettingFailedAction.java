/*
 * Stateless singleton that makes the view show R.string.service_setting_failed through
 * LetteringPresenter.handleSettingFailure; onReadyResult sends it after logging the result
 * message.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class SettingFailedAction implements ValueConsumer<LetteringView> {
    public static final SettingFailedAction INSTANCE = new SettingFailedAction();

    private SettingFailedAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.handleSettingFailure(view);
    }
}
