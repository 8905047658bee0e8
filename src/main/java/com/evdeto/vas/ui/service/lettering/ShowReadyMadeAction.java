/*
 * Holds a CommonResultDto whose ready-made list onReadyMadeResponse has checked as non-null;
 * accept hands readyMadeContentList to showReadyMadeContents through
 * LetteringPresenter.showReadyMade.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ShowReadyMadeAction implements ValueConsumer<LetteringView> {
    public final CommonResultDto dto;

    public ShowReadyMadeAction(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showReadyMade(dto, view);
    }
}
