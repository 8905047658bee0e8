/*
 * Captures a NoticePresenter; accepting a NoticeView calls the static
 * NoticePresenter.showNotFoundDialog with both, and any other argument type throws
 * ClassCastException.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class NoticePresenterCallback implements ValueConsumer {
    public final NoticePresenter presenter;

    public NoticePresenterCallback(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        NoticePresenter.showNotFoundDialog(this.presenter, (NoticeView) view);
    }
}
