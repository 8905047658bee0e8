package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

/**
 * Success callback of the SMS alarm save: casts the value to BaseDto and passes it, with the
 * presenter, to onRequestErrorWrapper.
 */
public final class CallBlockResultConsumer implements ValueConsumer {
    public CallBlockResultConsumer(CallBlockSettingPresenter presenter) {
        this.presenter = presenter;
    }

    public final CallBlockSettingPresenter presenter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.onRequestErrorWrapper(presenter, (BaseDto) o);
    }

}
