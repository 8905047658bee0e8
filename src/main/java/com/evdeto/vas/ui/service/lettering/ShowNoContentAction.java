/*
 * Stateless singleton that shows R.string.service_lettering_alert_not_valid_word through
 * LetteringPresenter.showInvalidWord; onContentMatched sends it when no content name equals the
 * sender.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class ShowNoContentAction implements ValueConsumer<LetteringView> {
    public static final ShowNoContentAction INSTANCE = new ShowNoContentAction();

    private ShowNoContentAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showInvalidWord(view);
    }
}
