/*
 * Stateless singleton view action that needs no presenter and passes the view straight to
 * CallLogPresenter.showLoading.
 */
package jaltevan;

import app.callback2.ValueConsumer;

public final class ShowLoadingAction implements ValueConsumer<CallLogView> {

    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    private ShowLoadingAction() {
    }

    @Override
    public final void accept(CallLogView view) {
        CallLogPresenter.showLoading(view);
    }
}
