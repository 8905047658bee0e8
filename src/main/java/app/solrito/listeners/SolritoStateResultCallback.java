/*
 * ValueConsumer that routes a CommonResultDto to SolritoPresenter.dispatchConfigFetchError with
 * the stored presenter and PublishSubject; it mirrors SolritoStateCallback and differs only in the
 * presenter method it calls.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import io.reactivex.subjects.PublishSubject;

public final class SolritoStateResultCallback implements ValueConsumer {
    public final SolritoPresenter presenter;
    public final PublishSubject session;

    public SolritoStateResultCallback(SolritoPresenter presenter, PublishSubject session) {
        this.presenter = presenter;
        this.session = session;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        SolritoPresenter.dispatchConfigFetchError(this.presenter, this.session, (CommonResultDto) obj);
    }
}
