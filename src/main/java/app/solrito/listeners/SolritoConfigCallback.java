/*
 * Adapts a ValueConsumer callback into SolritoPresenter.dispatchConfigSaveResponse, passing along
 * the presenter, index and config captured at construction together with the received response.
 */
package app.solrito.listeners;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

public final class SolritoConfigCallback implements ValueConsumer {
    public final SolritoPresenter presenter;
    public final int index;
    public final SolritoConfigDto config;

    public SolritoConfigCallback(SolritoPresenter presenter, int index, SolritoConfigDto config) {
        this.presenter = presenter;
        this.index = index;
        this.config = config;
    }

    @Override // app.callback2.ValueConsumer
    public final void accept(Object obj) {
        // The incoming value is cast to CommonResultDto, so any other type fails here with
        // ClassCastException.
        SolritoPresenter.dispatchConfigSaveResponse(this.presenter, this.index, this.config, (CommonResultDto) obj);
    }
}
