/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.openNotice, so one INSTANCE serves every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NoticeOpenConsumer implements ValueConsumer {

    public static final NoticeOpenConsumer INSTANCE = new NoticeOpenConsumer();

    private NoticeOpenConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.openNotice((ServiceResultView) value);
    }
}
