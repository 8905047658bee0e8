package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import account.AccountSession;

/**
 * Needs no presenter. Only the captured AccountSession and the CommonResultDto go to the static
 * handleSessionResult.
 */
public final class SessionResultHandler implements ValueConsumer {
    public final AccountSession accountSession;

    public SessionResultHandler(AccountSession accountSession) {
        this.accountSession = accountSession;
    }

    @Override
    public void accept(Object obj) {
        ServiceLeavePresenter.handleSessionResult(accountSession, (CommonResultDto) obj);
    }
}
