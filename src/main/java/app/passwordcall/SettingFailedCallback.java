/*
 * Stateless view callback used after a failed lookup; it calls showSettingFailed on the received
 * PasswordCallView.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class SettingFailedCallback implements ValueConsumer {
    public static final SettingFailedCallback INSTANCE = new SettingFailedCallback();
    private SettingFailedCallback() { }
    @Override
    public void accept(Object value) { PasswordCallPresenter.notifySetFailed((PasswordCallView) value); }
}
