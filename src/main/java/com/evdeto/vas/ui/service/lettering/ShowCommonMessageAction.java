/*
 * Holds a CommonResultDto from LetteringPresenter.onSaveResult and, on accept, passes it to
 * showMessageCommon, which shows dto.message through view.showError; a null dto would throw there.
 */
package com.evdeto.vas.ui.service.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ShowCommonMessageAction implements ValueConsumer<LetteringView> {
    public final CommonResultDto dto;

    public ShowCommonMessageAction(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.showMessageCommon(dto, view);
    }
}
