/*
 * Captures one CommonInfoDto at construction and, for each accepted IntroView, forwards both to
 * IntroPresenter.relayShowAppVersion; the same captured DTO is reused on every call.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonInfoDto;

public final class IntroCommonInfoCallback implements ValueConsumer {
    public final CommonInfoDto commonInfo;

    public IntroCommonInfoCallback(CommonInfoDto commonInfoDto) {
        this.commonInfo = commonInfoDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowAppVersion(this.commonInfo, (IntroView) obj);
    }
}
