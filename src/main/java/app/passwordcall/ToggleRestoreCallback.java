/*
 * Stateless view callback used after a failed caller-side change; it calls restoreToggle on the
 * received PasswordCallView.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class ToggleRestoreCallback implements ValueConsumer {
    public static final ToggleRestoreCallback INSTANCE = new ToggleRestoreCallback();
    private ToggleRestoreCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.notifyRestore((PasswordCallView) value); }
}
