/*
 * Fixes a FlagService and a notice key at construction. For each delivered ServiceResultView it
 * calls ServicePresenter.bindNotice with all three, and a value of any other type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.FlagService;

public final class NoticeBindingConsumer implements ValueConsumer {

    public final FlagService target;
    public final String noticeKey;

    public NoticeBindingConsumer(FlagService target, String noticeKey) {
        this.target = target;
        this.noticeKey = noticeKey;
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.bindNotice(this.target, this.noticeKey, (ServiceResultView) value);
    }
}
