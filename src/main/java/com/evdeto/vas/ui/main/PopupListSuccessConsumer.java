/*
 * Success handler for the popup list request in PopupPresenter.loadPopups. The CommonResultDto it
 * receives goes to onPopupListSuccess, which queues and sorts the popups and starts showing them.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class PopupListSuccessConsumer implements ValueConsumer {

    public final PopupPresenter presenter;

    public PopupListSuccessConsumer(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.onPopupListSuccess(this.presenter, (CommonResultDto) value);
    }
}
