/*
 * Success handler for the callee-side on/off request; the result is passed through calleeError,
 * and the chain ends in the view's showToggleResult.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SetCalleeCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public SetCalleeCallback(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void accept(Object value) { PasswordCallPresenter.calleeError(presenter, (CommonResultDto) value); }
}
