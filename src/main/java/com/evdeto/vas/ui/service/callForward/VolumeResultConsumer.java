/*
 * Holds one usage response and its subject until a view is supplied. accept casts the view and
 * passes all three to handleVolumeSuccess, which either emits the data on the subject or shows an
 * error.
 */
package com.evdeto.vas.ui.service.callForward;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

public final class VolumeResultConsumer implements ValueConsumer {
    public final CommonResultDto result;
    public final PublishSubject subject;

    public VolumeResultConsumer(CommonResultDto result, PublishSubject subject) {
        this.result = result;
        this.subject = subject;
    }

    @Override
    public final void accept(Object view) {
        CallForwardPresenter.handleVolumeSuccess(this.result, this.subject, (CallForwardView) view);
    }
}
