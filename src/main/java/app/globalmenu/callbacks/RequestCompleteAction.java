package app.globalmenu.callbacks;

import io.reactivex.functions.Action;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Action that calls leaveService for the captured presenter and holds no other state.
 */
public final class RequestCompleteAction implements Action {
    public final ServiceLeavePresenter presenter;

    public RequestCompleteAction(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.leaveService();
    }
}
