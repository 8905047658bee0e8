/*
 * Stateless singleton that shows R.string.service_lettering_max_content through
 * LetteringPresenter.showMaxContent; onLetteringError sends it for any Throwable without passing
 * the Throwable on.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class ShowSettingErrorAction implements ValueConsumer<LetteringView> {
    public static final ShowSettingErrorAction INSTANCE = new ShowSettingErrorAction();

    private ShowSettingErrorAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showMaxContent(view);
    }
}
