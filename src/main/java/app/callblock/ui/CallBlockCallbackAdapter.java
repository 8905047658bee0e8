package app.callblock.ui;

import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import app.greeting.GreetingEditPresenter;
import app.greeting.DorleTixInfoFragment;

/**
 * Edit callback that passes the greeting presenter, with the captured setting presenter, to
 * requestBlockMentsWrapper.
 */
public final class CallBlockCallbackAdapter implements DorleTixInfoFragment {
    public CallBlockCallbackAdapter(CallBlockSettingPresenter presenter) {
        this.presenter = presenter;
    }

    public final CallBlockSettingPresenter presenter;

    @Override
    public final void onEdit(GreetingEditPresenter greetingPresenter) {
        CallBlockSettingPresenter.requestBlockMentsWrapper(presenter, greetingPresenter);
    }



}
