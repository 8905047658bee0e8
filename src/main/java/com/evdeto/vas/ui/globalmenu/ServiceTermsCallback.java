/*
 * Holds a BaseDto and, once accepted with a TermsView, passes both to
 * TermsPresenter.applyTimestampResult; any other argument type fails the cast.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class ServiceTermsCallback implements ValueConsumer {
    public final BaseDto data;

    public ServiceTermsCallback(BaseDto data) {
        this.data = data;
    }

    @Override
    public final void accept(Object view) {
        TermsPresenter.applyTimestampResult(this.data, (TermsView) view);
    }
}
