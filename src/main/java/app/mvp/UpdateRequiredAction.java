package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Has no state. It only asks the view for the mandatory-update dialog (showUpdateRequired).
 */
public final class UpdateRequiredAction implements ValueConsumer {
    public static final UpdateRequiredAction INSTANCE = new UpdateRequiredAction();

    private UpdateRequiredAction(){}

    @Override public final void accept(Object obj) {
        BasePresenter.showUpdateRequiredAction((DialogView) obj);
    }
}
