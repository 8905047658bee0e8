/*
 * Holds a CommonResultDto and, when given a view object, casts it to LetteringConfigView and hands
 * both to LetteringConfigPresenter.showConfigResult.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CommonResultCallback implements ValueConsumer {
    public final CommonResultDto result;

    public CommonResultCallback(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object view) {
        LetteringConfigPresenter.showConfigResult(result, (LetteringConfigView) view);
    }
}
