/*
 * Stateless view callback used after a successful callee-side change; it calls showToggleResult on
 * the received view.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class ToggleSetCallback implements ValueConsumer {
    public static final ToggleSetCallback INSTANCE = new ToggleSetCallback();
    private ToggleSetCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.notifyToggleSet((PasswordCallView) value); }
}
