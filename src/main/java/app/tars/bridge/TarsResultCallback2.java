/*
 * Bridges a CommonResultDto into TarsMainViewModel.onConnectionLoadedResult, supplying the view
 * model captured at construction so the static handler updates that instance.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsResultCallback2 implements ValueConsumer<CommonResultDto> {

    public final TarsMainViewModel presenter;

    public TarsResultCallback2(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        TarsMainViewModel.onConnectionLoadedResult(this.presenter, commonResultDto);
    }
}
