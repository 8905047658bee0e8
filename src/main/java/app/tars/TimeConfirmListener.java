package app.tars;

import n9.d_2;

/**
 * Forwards the confirm click to the dialog's onConfirm.
 */
public final class TimeConfirmListener implements d_2 {
    public final TarsTimePickerDialog dialog;

    public TimeConfirmListener(TarsTimePickerDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void d(Object param) throws Exception {
        this.dialog.onConfirm(param);
    }
}
