/*
 * Holds the pre-listen subject and forwards it, with the failed download's body, to
 * ColoringPresenter.downloadError.
 */
package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;

/**
 * Failure handler of the pre-listen download; the held subject fails.
 */
public final class DownloadErrorConsumer implements ValueConsumer {
    public final PublishSubject subject;

    public DownloadErrorConsumer(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object body) {
        // The untyped ValueConsumer value is cast to ResponseBody, so any other type throws
        // ClassCastException here.
        ColoringPresenter.downloadError(subject, (ResponseBody) body);
    }
}
