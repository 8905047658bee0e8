package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import app.greeting.GreetingEditPresenter;

/**
 * View action that binds a result and a greeting presenter when it is created. Both are still
 * available when the view is later passed to accept.
 */
public final class CommonResultWithCallbackConsumer implements ValueConsumer {
    public CommonResultWithCallbackConsumer(CommonResultDto result, GreetingEditPresenter greetingPresenter) {
        this.result = result;
        this.greetingPresenter = greetingPresenter;

    }

    public final CommonResultDto result;
    public final GreetingEditPresenter greetingPresenter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.showBlockNumbersWrapper(result, greetingPresenter, (BlockNumberListView) o);
    }

}
