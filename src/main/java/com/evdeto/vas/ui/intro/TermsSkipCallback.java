/*
 * Success handler for the terms-agreement request. It keeps the submitted (code, agreed) list and
 * passes it, with the server's BaseDto, to onTermsDataLoaded.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

public final class TermsSkipCallback implements ValueConsumer {
    public final IntroPresenter presenter;
    public final List terms;

    public TermsSkipCallback(IntroPresenter presenter, List terms){
        this.presenter = presenter;
        this.terms = terms;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayTermsDataLoaded(presenter, terms, (BaseDto)obj);
    }
}
