package app.coloring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;

/**
 * Success handler of the coloring config request; the result goes to ColoringPresenter.onConfig.
 */
public final class ConfigSuccessConsumer implements ValueConsumer {
    public final ColoringPresenter presenter;

    public ConfigSuccessConsumer(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        presenter.onConfig((CommonResultDto) result);
    }
}
