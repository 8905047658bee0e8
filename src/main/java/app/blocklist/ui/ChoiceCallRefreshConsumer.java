package app.blocklist.ui;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

/**
 * Holds only the PublishSubject because onBlockedLoaded takes no presenter. The result is cast to
 * CommonResultDto.
 */
public final class ChoiceCallRefreshConsumer implements ValueConsumer {
    public final PublishSubject callback;

    public ChoiceCallRefreshConsumer(PublishSubject callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onBlockedLoaded(callback, (CommonResultDto) obj);
    }
}
