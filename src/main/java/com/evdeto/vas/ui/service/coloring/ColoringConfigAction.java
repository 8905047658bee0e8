/*
 * Carries one fetched ColoringConfigDto to the view; when run with the attached view it calls
 * ColoringPresenter.deliverConfig, which calls showConfig.
 */
package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.ColoringConfigDto;

final class ColoringConfigAction implements ValueConsumer {
    final ColoringConfigDto config;

    ColoringConfigAction(ColoringConfigDto config) {
        this.config = config;
    }

    @Override
    public void accept(Object o) {
        ColoringPresenter.deliverConfig(config, (ColoringView) o);
    }
}
