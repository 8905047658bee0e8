/*
 * ValueConsumer that keeps one ChoiceCallPresenter. For each value, it casts the value to BaseDto
 * and passes it with that presenter to ChoiceCallPresenter.onSetMessageError; a non-null value of
 * another type throws ClassCastException.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

import app.callback2.ValueConsumer;

public final class ViewResponseHandlerB implements ValueConsumer {
    public final ChoiceCallPresenter presenter;

    public ViewResponseHandlerB(ChoiceCallPresenter choiceCallPresenter) {
        this.presenter = choiceCallPresenter;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        ChoiceCallPresenter.onSetMessageError(this.presenter, (BaseDto) obj);
    }
}
