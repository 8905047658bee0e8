/*
 * Keeps a presenter and a list reference from construction; each accepted IntroView is passed
 * along with them to IntroPresenter.relayApplySkippedTerms.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import java.util.List;

public final class IntroListLoadCallback implements ValueConsumer {
    public final IntroPresenter presenter;
    public final List items;

    public IntroListLoadCallback(IntroPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayApplySkippedTerms(this.presenter, this.items, (IntroView) obj);
    }
}
