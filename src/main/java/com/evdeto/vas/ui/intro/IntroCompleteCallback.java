/*
 * Shared stateless callback, used through INSTANCE, that casts what it receives to IntroView and
 * calls IntroPresenter.relayFinishIntro with it.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class IntroCompleteCallback implements ValueConsumer {
    public static final IntroCompleteCallback INSTANCE = new IntroCompleteCallback();

    private IntroCompleteCallback() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayFinishIntro((IntroView) obj);
    }
}
