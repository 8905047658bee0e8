/*
 * Stateless shared action whose accept casts its argument to DialogView and ends in that view's
 * dismissDialog call.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class ShowAction implements ValueConsumer {
    public static final ShowAction INSTANCE = new ShowAction();

    private ShowAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.dismissDialogAction((DialogView) objectghost);
    }
}
