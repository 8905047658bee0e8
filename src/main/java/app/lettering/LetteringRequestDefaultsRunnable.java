/*
 * A Runnable that calls LetteringConfigPresenter.requestDefaultsAction with the presenter captured
 * at construction, so the request can run later.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

public final class LetteringRequestDefaultsRunnable implements Runnable {
    public final LetteringConfigPresenter owner;
    public LetteringRequestDefaultsRunnable(LetteringConfigPresenter owner) {
        this.owner = owner;
    }
    @Override public final void run() {
        LetteringConfigPresenter.requestDefaultsAction(owner);
    }
}
