package app.globalmenu.callbacks;

import java.util.List;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import io.reactivex.subjects.PublishSubject;

/**
 * The presenter, item, list and session are captured at construction and reach
 * onServiceLeaved together with the CommonResultDto. The list is held by reference, not
 * copied.
 */
public final class AccountCheckResultHandler implements ValueConsumer {
    public final ServiceLeavePresenter presenter;
    public final CheckAccountItemDto item;
    public final List list;
    public final PublishSubject accountSession;

    public AccountCheckResultHandler(ServiceLeavePresenter presenter, CheckAccountItemDto item, List list, PublishSubject accountSession) {
        this.presenter = presenter;
        this.item = item;
        this.list = list;
        this.accountSession = accountSession;
    }

    @Override
    public void accept(Object o) {
        presenter.onServiceLeaved(item, list, accountSession, (CommonResultDto) o);
    }
}
