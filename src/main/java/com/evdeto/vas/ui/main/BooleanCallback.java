/*
 * RxJava Consumer that hands each emitted Boolean, with the PopupPresenter captured at
 * construction, to PopupPresenter.forwardSaveHasNewNotice.
 */
package com.evdeto.vas.ui.main;

public final class BooleanCallback implements io.reactivex.functions.Consumer {
    public final PopupPresenter presenter;

    public BooleanCallback(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.forwardSaveHasNewNotice(this.presenter, (Boolean) value);
    }
}
