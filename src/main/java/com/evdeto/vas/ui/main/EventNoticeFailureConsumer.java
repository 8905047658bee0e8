/*
 * Failure handler of PopupPresenter.loadPopups. It casts the delivered value to CommonResultDto
 * and passes it, with the held presenter, to forwardEventNoticeFailed, which logs it as a warning.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class EventNoticeFailureConsumer implements ValueConsumer {

    public final PopupPresenter presenter;

    public EventNoticeFailureConsumer(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.forwardEventNoticeFailed(this.presenter, (CommonResultDto) value);
    }
}
