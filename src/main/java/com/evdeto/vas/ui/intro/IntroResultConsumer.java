/*
 * Consumer tied to one IntroPresenter that casts every received value to CommonResultDto and hands
 * the presenter and that value to IntroPresenter.relayCommonInfoResult.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class IntroResultConsumer implements ValueConsumer {
    public final IntroPresenter presenter;

    public IntroResultConsumer(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayCommonInfoResult(this.presenter, (CommonResultDto) obj);
    }
}
