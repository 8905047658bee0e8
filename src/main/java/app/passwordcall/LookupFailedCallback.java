/*
 * Failure handler for the setting lookup: it casts the response to CommonResultDto and hands it to
 * the presenter, ending in the view's showSettingFailed.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class LookupFailedCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public LookupFailedCallback(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void accept(Object value) { PasswordCallPresenter.lookupFailed(presenter, (CommonResultDto) value); }
}
