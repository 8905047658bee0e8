/*
 * Holds one message and, on map, shows it through DialogActions.showMessageAction on the
 * DialogView it receives.
 */
package app.mvp;

import app.callback2.ValueMapper;

public final class MessageDialogFunction implements ValueMapper {
    public final CharSequence message;

    public MessageDialogFunction(CharSequence message) {
        this.message = message;
    }

    @Override public final Object map(Object obj) {
        return DialogActions.showMessageAction(message, (DialogView) obj);
    }
}
