/*
 * View action that holds a successful result. When applied, it casts its target to SmsManagerView
 * and loads the login page with that result's encryptedMdn.
 */
package app.smsmanager.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class SmsMdnSuccessHandler implements ValueConsumer {
    public final CommonResultDto result;

    public SmsMdnSuccessHandler(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object target) {
        SmsManagerPresenter.showLoginPageFor(this.result, (SmsManagerView)target);
    }
}
