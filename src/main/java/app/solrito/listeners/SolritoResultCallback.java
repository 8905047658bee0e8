/*
 * ValueConsumer that casts each value to CommonResultDto and routes it, with the stored presenter,
 * to SolritoPresenter.dispatchSettingFailed.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

public final class SolritoResultCallback implements ValueConsumer {
    public final SolritoPresenter presenter;

    public SolritoResultCallback(SolritoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        // Any other value type fails the cast.
        SolritoPresenter.dispatchSettingFailed(this.presenter, (CommonResultDto) obj);
    }
}
