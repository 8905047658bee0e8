/*
 * Stateless shared instance the allow screen load uses to run clearScreen on the view before its
 * three requests.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class ThemeOnlyConsumer implements ValueConsumer {
    public static final ThemeOnlyConsumer INSTANCE = new ThemeOnlyConsumer();

    private ThemeOnlyConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onApplyThemeOnly((ChoiceCallView) obj);
    }
}
