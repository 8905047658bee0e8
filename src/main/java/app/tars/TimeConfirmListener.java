/*
 * Forwards each click from the throttled confirm button to onConfirm of the dialog it was built
 * with.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class TimeConfirmListener implements Consumer {
    public final TarsTimePickerDialog dialog;

    public TimeConfirmListener(TarsTimePickerDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object param) throws Exception {
        this.dialog.onConfirm(param);
    }
}
