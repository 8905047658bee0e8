/*
 * View callback that, run against a terms view, shows the stored response DTO's message as the
 * agreement message.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class BaseDtoConsumer implements ValueConsumer<TermsView> {

    public final BaseDto dto;

    public BaseDtoConsumer(BaseDto dto) {
        this.dto = dto;
    }

    @Override
    public void accept(TermsView termsView) {
        termsView.showAgreementMessage(dto.message);
    }

}
