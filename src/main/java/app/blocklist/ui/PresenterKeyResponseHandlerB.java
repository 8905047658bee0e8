/*
 * ValueConsumer that binds a SelectReceivePresenter and a code. Each value is cast to BaseDto and
 * passed with both to SelectReceivePresenter.reportReceiveFailure; a non-null value of another
 * type throws ClassCastException.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class PresenterKeyResponseHandlerB implements ValueConsumer {
    public final SelectReceivePresenter presenter;
    public final String code;

    public PresenterKeyResponseHandlerB(SelectReceivePresenter selectReceivePresenter, String str) {
        this.presenter = selectReceivePresenter;
        this.code = str;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.reportReceiveFailure(this.presenter, this.code, (BaseDto) obj);
    }
}
