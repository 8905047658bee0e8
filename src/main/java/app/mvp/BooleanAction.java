/*
 * Deferred setLoading call: accept casts the received object to DialogView and passes the stored
 * flag to its setLoading through DialogActions.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class BooleanAction implements ValueConsumer {
    public final boolean flag;

    public BooleanAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.setLoadingAction(this.flag, (DialogView) objectghost);
    }
}
