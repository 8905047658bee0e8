/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.closeNotice, so one INSTANCE serves every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NoticeCloseConsumer implements ValueConsumer {

    public static final NoticeCloseConsumer INSTANCE = new NoticeCloseConsumer();

    private NoticeCloseConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.closeNotice((ServiceResultView) value);
    }
}
