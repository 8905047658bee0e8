/*
 * View action that passes its captured presenter and the CallLogView it receives to
 * CallLogPresenter.dispatchDelete.
 */
package jaltevan;

import app.callback2.ValueConsumer;

public final class DeleteAction implements ValueConsumer<CallLogView> {

    public final CallLogPresenter presenter;

    public DeleteAction(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CallLogView view) {
        CallLogPresenter.dispatchDelete(this.presenter, view);
    }
}
