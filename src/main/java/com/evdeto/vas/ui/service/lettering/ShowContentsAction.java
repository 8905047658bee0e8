/*
 * Holds a CommonResultDto and, on accept, gives the view its contentList through
 * LetteringPresenter.showContentList; data must be a LetteringContentDto, or the cast fails.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ShowContentsAction implements ValueConsumer<LetteringView> {
    public final CommonResultDto dto;

    public ShowContentsAction(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showContentList(dto, view);
    }
}
