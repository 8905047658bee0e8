package app.coloring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Failure handler of the pre-listen URL request; the held subject fails with the server message.
 */
public final class PreListenErrorConsumer implements ValueConsumer {
    public final PublishSubject subject;

    public PreListenErrorConsumer(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object result) {
        ColoringPresenter.onPreListenUrlError(subject, (CommonResultDto) result);
    }
}
