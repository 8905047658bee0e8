/*
 * Carries a number-load result from NumberPlusPresenter.onLoadSucceeded to the view, where
 * showMultiNo reads its multiNo and displays it.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

final class MultiNoLoadedAction implements ValueConsumer {

    private final CommonResultDto result;

    public MultiNoLoadedAction(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object o) {
        NumberPlusPresenter.showMultiNo(result, (NumberPlusView) o);
    }
}
