/*
 * Single shared instance that casts each received value to IntroView and passes it to
 * IntroPresenter.relayShowDone; it keeps no state.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class IntroFailureCallback implements ValueConsumer {
    public static final IntroFailureCallback INSTANCE = new IntroFailureCallback();

    private IntroFailureCallback() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowDone((IntroView) obj);
    }
}
