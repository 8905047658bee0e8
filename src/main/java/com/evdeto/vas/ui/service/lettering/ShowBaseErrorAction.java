/*
 * Holds a BaseDto captured at construction and, on accept, shows its message through
 * LetteringPresenter.showBaseError and view.showError; handleBaseResult creates it.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class ShowBaseErrorAction implements ValueConsumer<LetteringView> {
    public final BaseDto dto;

    public ShowBaseErrorAction(BaseDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showBaseError(dto, view);
    }
}
