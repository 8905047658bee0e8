/*
 * Stateless shared instance whose accept casts its argument to ServiceLeaveView and passes it to
 * ServiceLeavePresenter.showLeaveProgress.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class ShowAccountAction implements ValueConsumer {
    public static final ShowAccountAction INSTANCE = new ShowAccountAction();

    private ShowAccountAction() {}

    @Override
    public final void accept(Object m) {
        ServiceLeavePresenter.showLeaveProgress((ServiceLeaveView) m);
    }
}
