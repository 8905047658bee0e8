/*
 * ValueConsumer that keeps one ChoiceCallPresenter. For each value, it casts the value to BaseDto
 * and passes it with that presenter to ChoiceCallPresenter.onSetFailure; a non-null value of
 * another type throws ClassCastException.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

import app.callback2.ValueConsumer;

public final class ViewResponseHandlerA implements ValueConsumer {
    public final ChoiceCallPresenter presenter;

    public ViewResponseHandlerA(ChoiceCallPresenter choiceCallPresenter) {
        this.presenter = choiceCallPresenter;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        ChoiceCallPresenter.onSetFailure(this.presenter, (BaseDto) obj);
    }
}
