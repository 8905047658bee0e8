/*
 * Callback holding one server result; given a PlusNumSettingView, it has the presenter turn that
 * result's number strings into items and show them.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class MultiNoResultAction implements ValueConsumer {

    public final CommonResultDto result;

    public MultiNoResultAction(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.applyMultiNoList(this.result, (PlusNumSettingView) obj);
    }
}
