/*
 * Stateless shared consumer, reached only through INSTANCE because the constructor is private,
 * that casts each value to BaseDto for IntroPresenter.relayPushStatusMessage.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class IntroBaseDtoHandler implements ValueConsumer {
    public static final IntroBaseDtoHandler INSTANCE = new IntroBaseDtoHandler();

    private IntroBaseDtoHandler() {
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayPushStatusMessage((BaseDto) obj);
    }
}
