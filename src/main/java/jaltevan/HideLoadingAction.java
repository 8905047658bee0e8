/*
 * Stateless singleton view action that needs no presenter and passes the view straight to
 * CallLogPresenter.hideLoading.
 */
package jaltevan;

import app.callback2.ValueConsumer;

public final class HideLoadingAction implements ValueConsumer<CallLogView> {

    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    private HideLoadingAction() {
    }

    @Override
    public final void accept(CallLogView view) {
        CallLogPresenter.hideLoading(view);
    }
}
