package app.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import app.callback2.ValueConsumer;

/**
 * Forwards each accepted CommonResultDto, with the captured presenter, to
 * LetteringPresenter.onReadyResultStatic. Other types throw ClassCastException.
 */
public final class PresenterCreateCallback implements ValueConsumer {
    
    public final LetteringPresenter presenter;
    
    public PresenterCreateCallback(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.onReadyResultStatic(presenter, (CommonResultDto) data);
    }
}
