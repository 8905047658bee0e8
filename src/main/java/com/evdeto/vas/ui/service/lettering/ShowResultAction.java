/*
 * Holds a CommonResultDto from LetteringPresenter.onResultWithMessage; accept shows its message
 * through showResultMessage and view.showError, the same text already logged as a warning.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ShowResultAction implements ValueConsumer<LetteringView> {
    public final CommonResultDto dto;

    public ShowResultAction(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showResultMessage(dto, view);
    }
}
