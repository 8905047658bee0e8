/*
 * Callback bound to a CallBlockSettingPresenter: it casts the value to BaseDto and passes both to
 * onRequestErrorWithMessageWrapper, and any other type throws ClassCastException.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockSettingPresenter;

public final class CallBlockStatusConsumer implements ValueConsumer {
    public CallBlockStatusConsumer(CallBlockSettingPresenter presenter) {
        this.presenter = presenter;
    }

    public final CallBlockSettingPresenter presenter;

    @Override
    public final void accept(Object o) {
        CallBlockSettingPresenter.onRequestErrorWithMessageWrapper(presenter, (BaseDto) o);
    }

}
