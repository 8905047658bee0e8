/*
 * Shared callback used through INSTANCE that casts its argument to IntroView and calls
 * IntroPresenter.relayGoToLogin, holding no state of its own.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class IntroStepCallback implements ValueConsumer {
    public static final IntroStepCallback INSTANCE = new IntroStepCallback();

    private IntroStepCallback() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayGoToLogin((IntroView) obj);
    }
}
