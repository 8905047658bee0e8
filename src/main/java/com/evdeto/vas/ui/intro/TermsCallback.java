/*
 * Passes the delivered IntroView to onTermsHandled once no updated terms are pending, which
 * continues to the login step.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class TermsCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public TermsCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayTermsHandled(presenter, (IntroView)obj);
    }
}
