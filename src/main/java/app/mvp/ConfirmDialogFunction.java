/*
 * Captures a confirm dialog's title, message and listener so the dialog can be shown later on
 * whichever DialogView map receives. map returns whatever DialogActions.showConfirmDialogAction
 * returns.
 */
package app.mvp;

import android.content.DialogInterface;

import app.callback2.ValueMapper;

public final class ConfirmDialogFunction implements ValueMapper {
    public final CharSequence title;
    public final CharSequence message;
    public final DialogInterface.OnClickListener listener;

    public ConfirmDialogFunction(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override public final Object map(Object obj) {
        return DialogActions.showConfirmDialogAction(title, message, listener, (DialogView) obj);
    }
}
