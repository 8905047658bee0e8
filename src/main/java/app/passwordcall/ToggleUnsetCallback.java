/*
 * Stateless view callback used after a successful caller-side change; it calls showToggleResult on
 * the received PasswordCallView.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class ToggleUnsetCallback implements ValueConsumer {
    public static final ToggleUnsetCallback INSTANCE = new ToggleUnsetCallback();
    private ToggleUnsetCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.notifyUnsetSuccess((PasswordCallView) value); }
}
