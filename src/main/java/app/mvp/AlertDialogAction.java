/*
 * Holds the five arguments of a two-button dialog until a host view is resolved.
 * DialogActions.showTwoButtonDialogOnView creates it and passes it to applyToView. When a host is
 * attached, map receives that host and returns the AlertDialog the host builds through
 * DialogActions.showTwoButtonDialogAction.
 */
package app.mvp;

import android.content.DialogInterface;

import app.callback2.ValueMapper;

public final class AlertDialogAction implements ValueMapper {
    public final CharSequence positiveText;
    public final CharSequence message;
    public final DialogInterface.OnClickListener positiveListener;
    public final CharSequence negativeText;
    public final DialogInterface.OnClickListener negativeListener;

    public AlertDialogAction(CharSequence positiveText, CharSequence message, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        this.positiveText = positiveText;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
    }

    @Override
    public final Object map(Object objectghost) {
        // The cast throws ClassCastException for any argument that is not a DialogView;
        // applyIfAttached passes map only a non-null DialogView.
        return DialogActions.showTwoButtonDialogAction(this.positiveText, this.message, this.positiveListener, this.negativeText, this.negativeListener, (DialogView) objectghost);
    }
}
