/*
 * Runnable bound to one CallBlockPresenter that calls CallBlockPresenter.refreshHistory on it, so
 * it can be scheduled anywhere a Runnable is accepted.
 */
package app.callblock.ui;

import com.evdeto.vas.ui.service.callBlock.CallBlockPresenter;

public final class CallBlockRunnable implements Runnable {
    public final CallBlockPresenter presenter;

    public CallBlockRunnable(CallBlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CallBlockPresenter.refreshHistory(presenter);
    }
}
