/*
 * Stateless shared instance that shows the service_setting_failed toast on the view it is handed.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class SettingFailedConsumer implements ValueConsumer {
    public static final SettingFailedConsumer INSTANCE = new SettingFailedConsumer();

    private SettingFailedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onSettingFailed((ChoiceCallView) obj);
    }
}
