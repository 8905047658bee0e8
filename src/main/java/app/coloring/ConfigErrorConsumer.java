package app.coloring;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import app.callback2.ValueConsumer;

/**
 * Failure handler of the coloring config request; the result goes to ColoringPresenter.loadError.
 */
public final class ConfigErrorConsumer implements ValueConsumer {
    public final ColoringPresenter presenter;

    public ConfigErrorConsumer(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        presenter.loadError((CommonResultDto) result);
    }
}
