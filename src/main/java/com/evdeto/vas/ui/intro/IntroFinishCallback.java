/*
 * Stateless callback reached through INSTANCE that casts the received value to IntroView and calls
 * IntroPresenter.relayFinishSetup with it.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class IntroFinishCallback implements ValueConsumer {
    public static final IntroFinishCallback INSTANCE = new IntroFinishCallback();

    private IntroFinishCallback() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayFinishSetup((IntroView) obj);
    }
}
