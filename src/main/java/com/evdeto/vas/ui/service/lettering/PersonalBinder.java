/*
 * Consumer that keeps a BaseDto and, when given a LetteringView, passes both to
 * LetteringPresenter.showBaseMessageFrom; a value of any other type fails the cast.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class PersonalBinder
        implements ValueConsumer {

    public final BaseDto baseDto;

    public PersonalBinder(BaseDto baseDto) {
        this.baseDto = baseDto;
    }

    @Override
    public final void accept(Object obj) {
        LetteringPresenter.showBaseMessageFrom(baseDto, (LetteringView) obj);
    }
}
