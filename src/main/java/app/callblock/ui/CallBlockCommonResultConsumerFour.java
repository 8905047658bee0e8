package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

import io.reactivex.ObservableEmitter;

/**
 * Callback that captures the presenter and its emitter. The CommonResultDto it receives goes to
 * onNumberListLoadedWrapper with them, and a value of any other type fails the cast.
 */
public final class CallBlockCommonResultConsumerFour implements ValueConsumer {
    public CallBlockCommonResultConsumerFour(CallBlockSettingPresenter presenter, ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    public final CallBlockSettingPresenter presenter;
    public final ObservableEmitter emitter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.onNumberListLoadedWrapper(presenter, emitter, (CommonResultDto) o);
    }

}
