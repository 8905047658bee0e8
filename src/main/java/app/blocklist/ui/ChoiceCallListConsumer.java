package app.blocklist.ui;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

/**
 * Error handler for the blocked-list load. It carries the presenter and the PublishSubject so
 * onBlockedLoadError gets both with the cast result.
 */
public final class ChoiceCallListConsumer implements ValueConsumer {
    public final ChoiceCallPresenter presenter;
    public final PublishSubject callback;

    public ChoiceCallListConsumer(ChoiceCallPresenter presenter, PublishSubject callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onBlockedLoadError(presenter, callback, (CommonResultDto) obj);
    }
}
