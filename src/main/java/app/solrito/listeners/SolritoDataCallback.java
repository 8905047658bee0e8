/*
 * ValueConsumer that hands each received CommonResultDto to SolritoPresenter.dispatchSaveError
 * together with the presenter it was built with.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

public final class SolritoDataCallback implements ValueConsumer {
    public final SolritoPresenter presenter;

    public SolritoDataCallback(SolritoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        // A value that is not a CommonResultDto fails the cast here.
        SolritoPresenter.dispatchSaveError(this.presenter, (CommonResultDto) obj);
    }
}
