package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Forwards each emitted Throwable to the presenter's error handler. A value of any other type
 * fails the cast.
 */
public final class MenuErrorConsumer implements n9.d_2 {
        public final ServiceLeavePresenter presenter;

        public MenuErrorConsumer(ServiceLeavePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void d(Object obj) {
            ServiceLeavePresenter.handleError(this.presenter, (Throwable) obj);
            }
}
