package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import java.util.List;

import session.AccountSession;

/**
 * The item list and session are fixed when this is built. The handler receives those same
 * references with each CheckAccountItemDto that arrives.
 */
public final class MenuAccountItemsConsumer implements n9.d_2 {
        public final ServiceLeavePresenter presenter;
        public final List items;
        public final AccountSession callback;

    public MenuAccountItemsConsumer(ServiceLeavePresenter presenter,
                                    List items,
                                    AccountSession callback) {
        this.presenter = presenter;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        ServiceLeavePresenter.handleAccountItems(this.presenter, this.items,
                this.callback, (CheckAccountItemDto) obj);
        }
    }
