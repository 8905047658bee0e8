/*
 * A ValueConsumer that casts each value to BaseDto and hands it, with the presenter captured at
 * construction, to LetteringConfigPresenter.onBaseResult.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

public final class LetteringSuccessHandler implements ValueConsumer {
    public final LetteringConfigPresenter owner;
    public LetteringSuccessHandler(LetteringConfigPresenter owner) {
        this.owner = owner;
    }
    @Override public final void accept(Object result) {
        LetteringConfigPresenter.onBaseResult(owner, (BaseDto) result);
    }
}
