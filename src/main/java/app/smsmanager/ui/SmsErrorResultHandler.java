/*
 * Failure handler for the encrypt-MDN call. It casts the payload to CommonResultDto and hands it
 * to handleErrorResponse, which ends in an error dialog showing the payload's message.
 */
package app.smsmanager.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class SmsErrorResultHandler implements ValueConsumer {
    public final SmsManagerPresenter presenter;

    public SmsErrorResultHandler(SmsManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        SmsManagerPresenter.handleErrorResponse(this.presenter, (CommonResultDto)error);
    }
}
