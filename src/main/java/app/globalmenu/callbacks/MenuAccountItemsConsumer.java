/*
 * RxJava consumer that casts each emitted value to CheckAccountItemDto and calls leaveNextService
 * on the captured ServiceLeavePresenter. It passes the list and PublishSubject captured at
 * construction. The same list and subject objects go to every call, so changes leaveNextService
 * makes to them carry over between emissions. accept declares Exception, so checked exceptions
 * from leaveNextService pass straight out to the caller.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

public final class MenuAccountItemsConsumer implements io.reactivex.functions.Consumer {
        public final ServiceLeavePresenter presenter;
        public final List items;
        public final PublishSubject callback;

    public MenuAccountItemsConsumer(ServiceLeavePresenter presenter,
                                    List items,
                                    PublishSubject callback) {
        this.presenter = presenter;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.presenter.leaveNextService(this.items,
                this.callback, (CheckAccountItemDto) obj);
        }
    }
