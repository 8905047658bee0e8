/*
 * Failure handler for the common-info request. It casts the value to CommonResultDto and hands it
 * to showCommonError, which passes it to the view.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class PermissionResultCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public PermissionResultCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayShowCommonError(presenter, (CommonResultDto)obj);
    }
}
