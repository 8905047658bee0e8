/*
 * Captures spanned text, a title and a listener so DialogActions.showSpannedDialogAction can show
 * them later on the DialogView that map receives, returning that call's result.
 */
package app.mvp;

import android.content.DialogInterface;
import android.text.Spanned;

import app.callback2.ValueMapper;

public final class SpannedDialogFunction implements ValueMapper {
    public final Spanned text;
    public final CharSequence title;
    public final DialogInterface.OnClickListener listener;

    public SpannedDialogFunction(Spanned text, CharSequence title, DialogInterface.OnClickListener listener) {
        this.text = text;
        this.title = title;
        this.listener = listener;
    }

    @Override public final Object map(Object obj) {
        return DialogActions.showSpannedDialogAction(text, title, listener, (DialogView) obj);
    }
}
