/*
 * A Runnable that calls LetteringPresenter.reloadStatic with the presenter captured at
 * construction, deferring the reload until run.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class LetteringReloadRunnable implements Runnable {
    public final LetteringPresenter presenter;
    public LetteringReloadRunnable(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public final void run() {
        LetteringPresenter.reloadStatic(presenter);
    }
}
