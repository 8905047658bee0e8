/*
 * RxJava error consumer that casts each value to Throwable and passes it to handleLeaveFailure on
 * the ServiceLeavePresenter captured at construction.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

public final class MenuErrorConsumer implements io.reactivex.functions.Consumer {
        public final ServiceLeavePresenter presenter;

        public MenuErrorConsumer(ServiceLeavePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) throws Exception {
            this.presenter.handleLeaveFailure((Throwable) obj);
            }
}
