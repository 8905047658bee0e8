/*
 * Failure handler for the caller-side on/off request; the presenter logs the result's message and
 * then the view restores the switch from preferences.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SetErrorCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public SetErrorCallback(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void accept(Object value) { PasswordCallPresenter.runSetErrorMessage(presenter, (CommonResultDto) value); }
}
