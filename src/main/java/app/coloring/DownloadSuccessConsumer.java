package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;

/**
 * Success handler of the pre-listen download; the body is emitted on the held subject.
 */
public final class DownloadSuccessConsumer implements ValueConsumer {
    public final PublishSubject subject;

    public DownloadSuccessConsumer(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object body) {
        ColoringPresenter.onDownloadSuccess(subject, (ResponseBody) body);
    }
}
