/*
 * Success handler for the setting lookup: it casts the response to CommonResultDto and passes it,
 * with the remembered variant flag, to the presenter, which stores the data and syncs the switch.
 */
package app.passwordcall;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class LoadedPasswordCallCallback implements ValueConsumer {
    public final PasswordCallPresenter presenter;
    public final boolean enabled;
    public LoadedPasswordCallCallback(PasswordCallPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
    @Override
    public void accept(Object value) {
        PasswordCallPresenter.runPasswordCallLoaded(presenter, enabled, (CommonResultDto) value);
    }
}
