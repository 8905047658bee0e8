package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Has no state. It only hides loading and shows no update prompt.
 */
public final class UpdateRequiredAction implements ValueConsumer {
    public static final UpdateRequiredAction INSTANCE = new UpdateRequiredAction();

    private UpdateRequiredAction(){}

    @Override public final void accept(Object obj) {
        BasePresenter.hideLoadingAction((DialogView) obj);
    }
}
