/*
 * ValueConsumer that passes each CommonResultDto and the captured PublishSubject to the static
 * SolritoPresenter.dispatchMonthlyContents; unlike SolritoStateCallback it keeps no presenter
 * reference.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import io.reactivex.subjects.PublishSubject;

public final class SolritoStateCompletionCallback implements ValueConsumer {
    public final PublishSubject session;

    public SolritoStateCompletionCallback(PublishSubject session) {
        this.session = session;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        SolritoPresenter.dispatchMonthlyContents(this.session, (CommonResultDto) obj);
    }
}
