/*
 * Stateless shared instance that makes the given view reset its switches from saved preferences
 * via showPrefsState.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class PrefsRefreshConsumer implements ValueConsumer {
    public static final PrefsRefreshConsumer INSTANCE = new PrefsRefreshConsumer();

    private PrefsRefreshConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onRefreshSwitches((ChoiceCallView) obj);
    }
}
