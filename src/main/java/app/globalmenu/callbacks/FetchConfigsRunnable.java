package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

/**
 * Wraps the presenter's bridgeShowEmptyState call as a Runnable. The presenter is captured at
 * construction.
 */
public final class FetchConfigsRunnable implements Runnable {
        public final PushConfigPresenter presenter;

        public FetchConfigsRunnable(PushConfigPresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void run() {
            PushConfigPresenter.bridgeShowEmptyState(this.presenter);
            }
}
