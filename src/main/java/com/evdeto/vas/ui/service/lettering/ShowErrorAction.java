/*
 * Holds a CommonResultDto from LetteringPresenter.handleContentResult; on accept,
 * showCommonMessageStatic shows its message with view.showError after the presenter has logged it
 * as a warning.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ShowErrorAction implements ValueConsumer<LetteringView> {
    public final CommonResultDto dto;

    public ShowErrorAction(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showCommonMessageStatic(dto, view);
    }
}
