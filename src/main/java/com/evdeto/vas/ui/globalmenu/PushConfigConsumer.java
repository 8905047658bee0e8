/*
 * RxJava consumer that casts each emitted value to PushConfigDto and hands it with the stored view
 * to PushConfigPresenter.bridgeApplyConfig; other types throw ClassCastException.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.PushConfigDto;

public final class PushConfigConsumer implements io.reactivex.functions.Consumer {

    public final PushConfigView callback;

    public PushConfigConsumer(PushConfigView callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object dto) {
        PushConfigPresenter.bridgeApplyConfig(callback, (PushConfigDto) dto);
    }
}
