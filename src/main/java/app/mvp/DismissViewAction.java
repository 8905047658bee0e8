package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Holds no state, so one shared instance serves every view.
 */
public final class DismissViewAction implements ValueConsumer {
    public static final DismissViewAction INSTANCE = new DismissViewAction();

    private DismissViewAction(){}

    /**
     * The argument must be a DialogView; any other type throws ClassCastException.
     */
    @Override public final void accept(Object obj){ DialogActions.clearScreenAction((DialogView) obj); }
}
