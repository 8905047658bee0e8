/*
 * Stateless shared instance whose accept casts its argument to ServiceLeaveView and passes it to
 * ServiceLeavePresenter.hideLeaveProgress.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class ShowLoadingAction implements ValueConsumer {
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    private ShowLoadingAction() {}

    @Override
    public final void accept(Object m) { ServiceLeavePresenter.hideLeaveProgress((ServiceLeaveView) m); }
}
