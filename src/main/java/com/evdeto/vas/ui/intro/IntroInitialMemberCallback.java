/*
 * Holds an InitialMemberInfoDto given at construction and, whenever it accepts an IntroView,
 * forwards both to IntroPresenter.relayUpdateTerms; a wrong argument type fails the cast.
 */
package com.evdeto.vas.ui.intro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;

public final class IntroInitialMemberCallback implements ValueConsumer {
    public final InitialMemberInfoDto initialMemberInfo;

    public IntroInitialMemberCallback(InitialMemberInfoDto initialMemberInfoDto) {
        this.initialMemberInfo = initialMemberInfoDto;
    }

    @Override
    public final void accept(Object obj) {
        IntroPresenter.relayUpdateTerms(this.initialMemberInfo, (IntroView) obj);
    }
}
