/*
 * Stateless singleton callback that casts the value it receives to PlusNumSettingView and has the
 * presenter hide that view's loading overlay.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class HideLoadingAction implements ValueConsumer {

    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    private HideLoadingAction() {
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.applyHideLoading((PlusNumSettingView) obj);
    }
}
