/*
 * Consumer holding an IntroPresenter; each accepted value is cast to BaseDto and passed with that
 * presenter to IntroPresenter.relayTermsSkipResult, so a non-BaseDto value throws
 * ClassCastException.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class IntroBaseDtoSyncCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public IntroBaseDtoSyncCallback(IntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayTermsSkipResult(this.presenter, (BaseDto) obj);
    }
}
