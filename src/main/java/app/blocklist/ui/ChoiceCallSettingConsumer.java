package app.blocklist.ui;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallPresenter;

/**
 * Holds only the PublishSubject because onMentLoaded takes no presenter. The result is cast to
 * CommonResultDto.
 */
public final class ChoiceCallSettingConsumer implements ValueConsumer {
    public final PublishSubject callback;

    public ChoiceCallSettingConsumer(PublishSubject callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onMentLoaded(callback, (CommonResultDto) obj);
    }
}
