package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import io.reactivex.subjects.PublishSubject;

/**
 * Needs no presenter. Only the captured session subject and the CommonResultDto go to the static
 * reportLeaveError.
 */
public final class SessionResultHandler implements ValueConsumer {
    public final PublishSubject accountSession;

    public SessionResultHandler(PublishSubject accountSession) {
        this.accountSession = accountSession;
    }

    @Override
    public void accept(Object obj) {
        ServiceLeavePresenter.reportLeaveError(accountSession, (CommonResultDto) obj);
    }
}
