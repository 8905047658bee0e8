/*
 * Captures a ServicePresenter and a notice key, so one instance serves one key. Each delivered
 * value is cast to ServiceResultView and passed with both to ServicePresenter.unbindNotice.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NoticeUnbindingConsumer implements ValueConsumer {

    public final ServicePresenter target;
    public final String noticeKey;

    public NoticeUnbindingConsumer(ServicePresenter target, String noticeKey) {
        this.target = target;
        this.noticeKey = noticeKey;
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.unbindNotice(this.target, this.noticeKey, (ServiceResultView) value);
    }
}
