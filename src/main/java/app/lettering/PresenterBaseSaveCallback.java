/*
 * Casts each received value to BaseDto and hands it, with the captured presenter, to
 * LetteringPresenter.onContentResult; a value of another type throws ClassCastException first.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import app.callback2.ValueConsumer;

public final class PresenterBaseSaveCallback implements ValueConsumer {
    
    public final LetteringPresenter presenter;
    
    public PresenterBaseSaveCallback(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.onContentResult(presenter, (BaseDto) data);
    }
}
