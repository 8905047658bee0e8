/*
 * Holds one ServicePresenter. For each delivered ServiceResultView it calls the static
 * ServicePresenter.showNotice with that presenter and the view.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NoticeShowConsumer implements ValueConsumer {

    public final ServicePresenter target;

    public NoticeShowConsumer(ServicePresenter target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.showNotice(this.target, (ServiceResultView) value);
    }
}
