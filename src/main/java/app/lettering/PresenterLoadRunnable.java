/*
 * Runnable that, each time it runs, calls LetteringPresenter.requestLetteringSettingsStatic for
 * the presenter captured at construction; it takes no input.
 */
package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class PresenterLoadRunnable implements Runnable {
    
    public final LetteringPresenter presenter;
    
    public PresenterLoadRunnable(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        LetteringPresenter.requestLetteringSettingsStatic(presenter);
    }
}
