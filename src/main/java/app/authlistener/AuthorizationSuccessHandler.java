package app.authlistener;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.auth.AuthorizationPresenter;

/**
 * A passed identity check goes to AuthorizationPresenter.postAuthSuccess together with the SMS
 * auth index, key and phone number that the login step needs.
 */
public final class AuthorizationSuccessHandler implements ValueConsumer {
    public final AuthorizationPresenter host;
    public final int smsIndex;
    public final String smsAuthKey;
    public final String mdn;

    public AuthorizationSuccessHandler(AuthorizationPresenter host, int smsIndex, String smsAuthKey, String mdn) {
        this.host = host;
        this.smsIndex = smsIndex;
        this.smsAuthKey = smsAuthKey;
        this.mdn = mdn;
    }

    @Override
    public final void accept(Object value) {
        AuthorizationPresenter.postAuthSuccess(this.host, this.smsIndex, this.smsAuthKey, this.mdn, (CommonResultDto) value);
    }
}
