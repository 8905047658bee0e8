/*
 * Stateless shared instance whose accept casts its argument to ServiceLeaveView and passes it to
 * ServiceLeavePresenter.showLeaveDone.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class ShowDisagreeAction implements ValueConsumer {
    public static final ShowDisagreeAction INSTANCE = new ShowDisagreeAction();

    private ShowDisagreeAction() {}

    @Override
    public final void accept(Object m) { ServiceLeavePresenter.showLeaveDone((ServiceLeaveView) m); }
}
