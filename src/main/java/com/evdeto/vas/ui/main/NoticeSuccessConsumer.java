/*
 * Success handler that PopupPresenter.loadBanners registers for the banner list call. It casts the
 * value to CommonResultDto and hands it to onNoticeSuccess, which wraps it in a ResultCallback for
 * the view.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class NoticeSuccessConsumer implements ValueConsumer {

    public final PopupPresenter presenter;

    public NoticeSuccessConsumer(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.onNoticeSuccess(this.presenter, (CommonResultDto) value);
    }
}
