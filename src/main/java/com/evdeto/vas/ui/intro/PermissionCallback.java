/*
 * Success handler for the member-init request. It casts the value to CommonResultDto and passes it
 * to onPostInitSuccess, which checks the device and the terms.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class PermissionCallback implements ValueConsumer {
    public final IntroPresenter presenter;

    public PermissionCallback(IntroPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj){
        IntroPresenter.relayPostInitSuccess(presenter, (CommonResultDto)obj);
    }
}
