/*
 * Passes an Integer code to TarsMainViewModel.onMenuErrorCode together with the view model and
 * menu upload request captured at construction.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsToggleObserver implements ValueConsumer<Integer> {

    /**
     * Captured with the view model, so the code is reported against the request that produced it.
     */
    public final MenuUploadRequest api;
    public final TarsMainViewModel presenter;

    public TarsToggleObserver(TarsMainViewModel presenter, MenuUploadRequest api) {
        this.presenter = presenter;
        this.api = api;
    }

    @Override
    public final void accept(Integer n10) {
        TarsMainViewModel.onMenuErrorCode(this.presenter, this.api, n10);
    }
}
