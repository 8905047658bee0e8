/*
 * Holds an index until the view is handed in, then shows the service_set toast and selects that
 * index on the view.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class SettingSuccessConsumer implements ValueConsumer {
    public final int mentIndex;

    public SettingSuccessConsumer(int mentIndex) {
        this.mentIndex = mentIndex;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onSetSuccess(this.mentIndex, (ChoiceCallView) obj);
    }
}
