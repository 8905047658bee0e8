/*
 * Success handler for the encrypt-MDN call. It casts the untyped result to CommonResultDto and
 * passes it to SmsManagerPresenter.handleEncryptResult; any other type would throw
 * ClassCastException.
 */
package app.smsmanager.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class SmsEncryptResultHandler implements ValueConsumer {
    public final SmsManagerPresenter presenter;

    public SmsEncryptResultHandler(SmsManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        SmsManagerPresenter.handleEncryptResult(this.presenter, (CommonResultDto)result);
    }
}
