/*
 * Holds a BaseDto and, on accept, shows dto.message with view.showError through
 * LetteringPresenter.showErrorMessage; onCategoryResult builds it after logging the same message.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class ShowBaseMessageAction implements ValueConsumer<LetteringView> {
    public final BaseDto dto;

    public ShowBaseMessageAction(BaseDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showErrorMessage(dto, view);
    }
}
