/*
 * Stateless view callback, reached from the lookup's onStart hook, that calls clearScreen on the
 * PasswordCallView it receives.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class RefreshCallback implements ValueConsumer {
    public static final RefreshCallback INSTANCE = new RefreshCallback();
    private RefreshCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.runNotifyRefresh((PasswordCallView) value); }
}
