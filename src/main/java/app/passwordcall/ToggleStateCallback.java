/*
 * View callback created for each lookup result; it carries the variant flag so applyLoadedToggle
 * reads the caller or callee on/off flags and sets the received view's switch.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;

public final class ToggleStateCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public final boolean enabled;
    public ToggleStateCallback(PasswordCallPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    @Override
    public void accept(Object value) {
        PasswordCallPresenter.loadedToggle(presenter, enabled, (PasswordCallView) value);
    }
}
