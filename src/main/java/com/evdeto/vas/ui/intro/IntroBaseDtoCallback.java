/*
 * Callback that keeps a BaseDto and, when handed an IntroView, passes both to
 * IntroPresenter.relayShowMessage; any other argument type fails the cast.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class IntroBaseDtoCallback implements ValueConsumer {
    public final BaseDto baseDto;

    public IntroBaseDtoCallback(BaseDto baseDto) {
        this.baseDto = baseDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowMessage(this.baseDto, (IntroView) obj);
    }
}
