/*
 * Binds a presenter and a LetteringRequest at construction and, when a BaseDto arrives, passes all
 * three to LetteringPresenter.onStatusChanged; other value types throw ClassCastException. The
 * request is not changed here.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import app.callback2.ValueConsumer;

public final class PresenterReplyCallback implements ValueConsumer {
    
    public final LetteringPresenter presenter;
    public final LetteringRequest request;
    
    public PresenterReplyCallback(LetteringPresenter presenter, LetteringRequest request) {
        this.presenter = presenter;
        this.request = request;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.onStatusChanged(presenter, request, (BaseDto) data);
    }
}
