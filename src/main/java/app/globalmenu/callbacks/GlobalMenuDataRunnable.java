/*
 * Wraps PushConfigPresenter.bridgeShowLoadingState for the presenter captured at construction as a
 * Runnable. This lets the call be handed to any API that takes a Runnable.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

public final class GlobalMenuDataRunnable implements Runnable {
        public final PushConfigPresenter presenter;

        public GlobalMenuDataRunnable(PushConfigPresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void run() {
            PushConfigPresenter.bridgeShowLoadingState(this.presenter);
            }
}
