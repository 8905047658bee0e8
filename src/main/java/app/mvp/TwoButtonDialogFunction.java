/*
 * Captures a message and two button-label resource ids with their listeners, so a two-button
 * dialog can be shown later on whichever DialogView map receives. Nothing is resolved or checked
 * when the object is built; the ids are read only when map runs.
 */
package app.mvp;

import android.content.DialogInterface;

import app.callback2.ValueMapper;

public final class TwoButtonDialogFunction implements ValueMapper {
    public final CharSequence title;
    public final int positiveResId;
    public final DialogInterface.OnClickListener positiveListener;
    public final int negativeResId;
    public final DialogInterface.OnClickListener negativeListener;

    public TwoButtonDialogFunction(CharSequence title,
                            int positiveResId,
                            DialogInterface.OnClickListener positiveListener,
                            int negativeResId,
                            DialogInterface.OnClickListener negativeListener) {
        this.title = title;
        this.positiveResId = positiveResId;
        this.positiveListener = positiveListener;
        this.negativeResId = negativeResId;
        this.negativeListener = negativeListener;
    }

    @Override public final Object map(Object obj) {
        // Arguments keep the constructor's order: title, positive id and listener, negative id and
        // listener, and the view last.
        return DialogActions.showResTwoButtonDialogAction(title, positiveResId, positiveListener, negativeResId, negativeListener, (DialogView) obj);
    }
}
