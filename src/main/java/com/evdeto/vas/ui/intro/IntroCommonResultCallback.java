/*
 * Keeps one CommonResultDto and, for each IntroView it accepts, forwards the pair to
 * IntroPresenter.relayShowResultMessage; the captured result stays the same across calls.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class IntroCommonResultCallback implements ValueConsumer {
    public final CommonResultDto commonResult;

    public IntroCommonResultCallback(CommonResultDto commonResultDto) {
        this.commonResult = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowResultMessage(this.commonResult, (IntroView) obj);
    }
}
