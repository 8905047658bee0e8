/*
 * A Runnable that calls LetteringPresenter.onNoContents with the presenter captured at
 * construction, so the call can run later.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class LetteringNoContentsRunnable implements Runnable {
    public final LetteringPresenter presenter;
    public LetteringNoContentsRunnable(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public final void run() {
        LetteringPresenter.onNoContents(presenter);
    }
}
