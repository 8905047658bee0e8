/*
 * Passes the delivered IntroView to handleLogin, which refreshes the push token and opens login or
 * home.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

public final class LoginCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public LoginCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayHandleLogin(presenter, (IntroView)obj);
    }
}
