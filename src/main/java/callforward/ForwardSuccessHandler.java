/*
 * ValueConsumer that hands the captured presenter and PublishSubject, together with the received
 * CommonResultDto, to CallForwardPresenter.onForwardResultAction.
 */
package callforward;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callForward.CallForwardPresenter;

import io.reactivex.subjects.PublishSubject;

/**
 * Carries the presenter and the subject so that onForwardResultAction can be called with both.
 */
public final class ForwardSuccessHandler implements ValueConsumer {
    public final CallForwardPresenter owner;
    /**
     * Held by reference, so the action works on the same subject instance the creator passed in.
     */
    public final PublishSubject subject;

    public ForwardSuccessHandler(CallForwardPresenter presenter, PublishSubject subject) {
        this.owner = presenter;
        this.subject = subject;
    }

    @Override
    public final void accept(Object result) {
        CallForwardPresenter.onForwardResultAction(owner, subject, (CommonResultDto) result);
    }
}
