/*
 * Mapper that casts its input to CommonInfoDto and returns IntroPresenter.relayCheckServerStatus
 * for the presenter it was built with, so that call's result becomes the next value.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueMapper;

import com.evdeto.vas.model.remote.dto.CommonInfoDto;

public final class IntroCommonInfoTransform implements ValueMapper {
    public final IntroPresenter presenter;

    public IntroCommonInfoTransform(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object map(Object obj) {
        return IntroPresenter.relayCheckServerStatus(this.presenter, (CommonInfoDto) obj);
    }
}
