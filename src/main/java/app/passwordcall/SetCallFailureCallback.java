/*
 * Failure handler for the callee-side on/off request; the presenter logs the result's message and
 * then has the view restore the switch.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SetCallFailureCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public SetCallFailureCallback(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void accept(Object value) { PasswordCallPresenter.callFailure(presenter, (CommonResultDto) value); }
}
