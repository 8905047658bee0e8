/*
 * Success handler for the caller-side on/off request; the result goes through retryPasswordCall
 * and ends in the view's showToggleResult toast.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SetResultCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public SetResultCallback(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void accept(Object value) { PasswordCallPresenter.retryPasswordCall(presenter, (CommonResultDto) value); }
}
