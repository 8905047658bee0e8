package app.coloring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Success handler of the pre-listen URL request; the URL is emitted on the held subject.
 */
public final class PreListenSuccessConsumer implements ValueConsumer {
    public final PublishSubject subject;

    public PreListenSuccessConsumer(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object result) {
        ColoringPresenter.onPreListenUrl(subject, (CommonResultDto) result);
    }
}
