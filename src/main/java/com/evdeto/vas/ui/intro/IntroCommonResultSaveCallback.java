/*
 * Callback storing a CommonResultDto; accepting an IntroView hands that view and the stored result
 * to IntroPresenter.relayShowErrorMessage, and any other argument type throws ClassCastException.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class IntroCommonResultSaveCallback implements ValueConsumer {
    public final CommonResultDto commonResult;

    public IntroCommonResultSaveCallback(CommonResultDto commonResultDto) {
        this.commonResult = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayShowErrorMessage(this.commonResult, (IntroView) obj);
    }
}
