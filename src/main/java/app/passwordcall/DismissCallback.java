/*
 * Stateless view callback that casts its argument to PasswordCallView and calls hideLoadingOverlay
 * through runNotifyDismiss.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class DismissCallback implements ValueConsumer {
    public static final DismissCallback INSTANCE = new DismissCallback();
    private DismissCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.runNotifyDismiss((PasswordCallView) value); }
}
