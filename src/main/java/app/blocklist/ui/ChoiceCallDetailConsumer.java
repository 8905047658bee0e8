package app.blocklist.ui;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

/**
 * Error handler for the ment load. It carries the presenter and the PublishSubject so
 * onMentLoadError gets both with the cast result.
 */
public final class ChoiceCallDetailConsumer implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final PublishSubject callback;

    public ChoiceCallDetailConsumer(ChoiceCallPresenter presenter, PublishSubject callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onMentLoadError(presenter, callback, (CommonResultDto) obj);
    }
}
