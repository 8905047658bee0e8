/*
 * ValueConsumer that fixes a ChoiceCallPresenter and an int index at construction. For each value,
 * it casts the value to BaseDto and calls ChoiceCallPresenter.onIndexError with the presenter,
 * index and value; the index is passed unchecked.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

import app.callback2.ValueConsumer;

public final class ViewModeResponseHandlerB implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final int index;

    public ViewModeResponseHandlerB(ChoiceCallPresenter choiceCallPresenter, int i) {
        this.presenter = choiceCallPresenter;
        this.index = i;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        ChoiceCallPresenter.onIndexError(this.presenter, this.index, (BaseDto) obj);
    }
}
