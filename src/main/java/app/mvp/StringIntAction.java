/*
 * Deferred toast: accept casts its argument to DialogView and passes the stored text and int to
 * its showToast through DialogActions.showToastAction.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class StringIntAction implements ValueConsumer {
    public final String text;
    public final int code;

    public StringIntAction(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.showToastAction(this.text, this.code, (DialogView) objectghost);
    }
}
