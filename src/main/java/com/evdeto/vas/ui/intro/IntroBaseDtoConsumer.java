/*
 * Consumer bound to one IntroPresenter that casts each received value to BaseDto and hands the
 * presenter and that value to IntroPresenter.relayPushFailure.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class IntroBaseDtoConsumer implements ValueConsumer {
    public final IntroPresenter presenter;

    public IntroBaseDtoConsumer(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayPushFailure(this.presenter, (BaseDto) obj);
    }
}
