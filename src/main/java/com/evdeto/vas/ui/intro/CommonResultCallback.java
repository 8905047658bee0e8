/*
 * Failure handler for the member-init request. It casts the delivered value to CommonResultDto and
 * passes it to the presenter's post-init failure handling.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CommonResultCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public CommonResultCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayPostInitResult(presenter, (CommonResultDto)obj);
    }
}
