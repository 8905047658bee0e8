/*
 * Keeps the presenter and the zipped settings until the view is handed in. It then casts the view
 * and has the presenter hide the overlay and apply all three parts.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;


public final class ChoiceLoadedConsumer implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final SettingsBundle settingsBundle;

    public ChoiceLoadedConsumer(ChoiceCallPresenter choiceCallPresenter, SettingsBundle settingsBundle) {
        this.presenter = choiceCallPresenter;
        this.settingsBundle = settingsBundle;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onAllSettingsLoaded(this.presenter, this.settingsBundle, (ChoiceCallView) obj);
    }
}
