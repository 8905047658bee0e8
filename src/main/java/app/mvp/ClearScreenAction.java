/*
 * A stateless singleton ValueConsumer that casts its input to DialogView and runs
 * DialogActions.clearScreenAction on it.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class ClearScreenAction implements ValueConsumer {
    public static final ClearScreenAction INSTANCE = new ClearScreenAction();

    private ClearScreenAction(){}

    @Override public final void accept(Object obj){ DialogActions.clearScreenAction((DialogView) obj); }
}
