/*
 * Stateless shared instance the block screen load uses to run clearScreen on the view before its
 * request.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class ThemeApplyConsumer implements ValueConsumer {
    public static final ThemeApplyConsumer INSTANCE = new ThemeApplyConsumer();

    private ThemeApplyConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onApplyTheme((ChoiceCallView) obj);
    }
}
