/*
 * Stateless shared instance whose accept casts its argument to ServiceLeaveView and passes it to
 * ServiceLeavePresenter.dismissLeaveDialog.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class ShowFinishAction implements ValueConsumer {
    public static final ShowFinishAction INSTANCE = new ShowFinishAction();

    private ShowFinishAction() {}

    @Override
    public final void accept(Object m) {
        ServiceLeavePresenter.dismissLeaveDialog((ServiceLeaveView) m);
    }
}
