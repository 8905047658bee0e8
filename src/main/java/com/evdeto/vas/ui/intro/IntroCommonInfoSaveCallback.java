/*
 * Holds a CommonInfoDto fixed at construction and passes it, with each IntroView it receives, to
 * IntroPresenter.relayServerStatus; an argument that is not an IntroView fails the cast.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonInfoDto;

public final class IntroCommonInfoSaveCallback implements ValueConsumer {
    public final CommonInfoDto commonInfo;

    public IntroCommonInfoSaveCallback(CommonInfoDto commonInfoDto) {
        this.commonInfo = commonInfoDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayServerStatus(this.commonInfo, (IntroView) obj);
    }
}
