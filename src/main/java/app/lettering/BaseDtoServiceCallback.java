/*
 * Routes each value it receives, cast to BaseDto, to LetteringConfigPresenter.handleBaseError
 * together with the presenter captured at construction; a value of another type throws
 * ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

import app.callback2.ValueConsumer;

public final class BaseDtoServiceCallback implements ValueConsumer {
    
    public final LetteringConfigPresenter service;
    
    public BaseDtoServiceCallback(LetteringConfigPresenter service) {
        this.service = service;
    }
    
    @Override
    public void accept(Object data) {
        LetteringConfigPresenter.handleBaseError(service, (BaseDto) data);
    }
}
