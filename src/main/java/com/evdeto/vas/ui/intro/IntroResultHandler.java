/*
 * Stateless singleton that casts its argument to IntroView and calls
 * IntroPresenter.relayShowIntro; the private constructor leaves INSTANCE as the only object.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class IntroResultHandler implements ValueConsumer {
    public static final IntroResultHandler INSTANCE = new IntroResultHandler();

    private IntroResultHandler() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowIntro((IntroView) obj);
    }
}
