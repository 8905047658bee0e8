/*
 * ValueConsumer that delivers a CommonResultDto to SolritoPresenter.dispatchConfigResponse along
 * with the presenter and the PublishSubject captured at construction, so the handler works with
 * the same subject the caller created.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import io.reactivex.subjects.PublishSubject;

public final class SolritoStateCallback implements ValueConsumer {
    public final SolritoPresenter presenter;
    /**
     * Raw PublishSubject: its element type is not checked here.
     */
    public final PublishSubject session;

    public SolritoStateCallback(SolritoPresenter presenter, PublishSubject session) {
        this.presenter = presenter;
        this.session = session;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        SolritoPresenter.dispatchConfigResponse(this.presenter, this.session, (CommonResultDto) obj);
    }
}
