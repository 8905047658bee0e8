package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import io.reactivex.ObservableEmitter;

/**
 * View action that binds a result and the load emitter when it is created. Both are still
 * available when the view is later passed to accept.
 */
public final class CommonResultWithCallbackConsumer implements ValueConsumer {
    public CommonResultWithCallbackConsumer(CommonResultDto result, ObservableEmitter emitter) {
        this.result = result;
        this.emitter = emitter;

    }

    public final CommonResultDto result;
    public final ObservableEmitter emitter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.showBlockNumbersWrapper(result, emitter, (BlockNumberListView) o);
    }

}
