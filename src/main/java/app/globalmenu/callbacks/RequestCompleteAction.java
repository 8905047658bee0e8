package app.globalmenu.callbacks;

import functions.Action;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Action that calls onRequestComplete for the captured presenter and holds no other state.
 */
public final class RequestCompleteAction implements Action {
    public final ServiceLeavePresenter presenter;

    public RequestCompleteAction(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ServiceLeavePresenter.onRequestComplete(presenter);
    }
}
