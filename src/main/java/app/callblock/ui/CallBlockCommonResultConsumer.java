package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import app.greeting.GreetingEditPresenter;

/**
 * Callback that captures both presenters. The CommonResultDto it receives goes to
 * onHistoryLoadedWrapper with them, and a value of any other type fails the cast.
 */
public final class CallBlockCommonResultConsumer implements ValueConsumer {
    public CallBlockCommonResultConsumer(CallBlockSettingPresenter presenter, GreetingEditPresenter greetingPresenter) {
        this.presenter = presenter;
        this.greetingPresenter = greetingPresenter;
    }

    public final CallBlockSettingPresenter presenter;
    public final GreetingEditPresenter greetingPresenter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.onHistoryLoadedWrapper(presenter, greetingPresenter, (CommonResultDto) o);
    }

}
