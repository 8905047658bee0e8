/*
 * A Runnable that calls LetteringConfigPresenter.loadContents with the presenter captured at
 * construction, so the call can run later.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

public final class LetteringLoadContentsRunnable implements Runnable {
    public final LetteringConfigPresenter owner;
    public LetteringLoadContentsRunnable(LetteringConfigPresenter owner) {
        this.owner = owner;
    }
    @Override public final void run() {
        LetteringConfigPresenter.loadContents(owner);
    }
}
