package com.evdeto.vas.ui.main;

/**
 * Passes each Boolean to PopupPresenter.forwardSaveHasNewNotice for the bound presenter.
 */
public final class BooleanCallback implements n9.d_2 {
    public final PopupPresenter presenter;

    public BooleanCallback(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        PopupPresenter.forwardSaveHasNewNotice(this.presenter, (Boolean) value);
    }
}
