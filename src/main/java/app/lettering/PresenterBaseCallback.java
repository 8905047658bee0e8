/*
 * Forwards each value, cast to BaseDto, with the captured presenter to
 * LetteringPresenter.onBaseResultSetting; a value of another type throws ClassCastException before
 * the handler runs.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import app.callback2.ValueConsumer;

public final class PresenterBaseCallback implements ValueConsumer {
    
    public final LetteringPresenter presenter;
    
    public PresenterBaseCallback(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.onBaseResultSetting(presenter, (BaseDto) data);
    }
}
