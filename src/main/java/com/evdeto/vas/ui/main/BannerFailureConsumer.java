/*
 * Failure handler for the banner list request in PopupPresenter.loadBanners. It casts the
 * delivered value to CommonResultDto and forwards it, with the stored presenter, to
 * onBannerFailed.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class BannerFailureConsumer implements ValueConsumer {

    public final PopupPresenter presenter;

    public BannerFailureConsumer(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.onBannerFailed(this.presenter, (CommonResultDto) value);
    }
}
