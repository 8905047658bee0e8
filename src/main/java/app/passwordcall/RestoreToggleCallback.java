/*
 * Stateless view callback used after a failed callee-side change; it calls restoreToggle on the
 * received PasswordCallView.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class RestoreToggleCallback implements ValueConsumer {
    public static final RestoreToggleCallback INSTANCE = new RestoreToggleCallback();
    private RestoreToggleCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.runRestoreToggle((PasswordCallView) value); }
}
