/*
 * Passes each received value, cast to BaseDto, with the captured presenter to
 * LetteringPresenter.onSettingResultBase; values of any other type throw ClassCastException before
 * that call.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import app.callback2.ValueConsumer;

public final class PresenterBaseUpdateCallback implements ValueConsumer {
    
    public final LetteringPresenter presenter;
    
    public PresenterBaseUpdateCallback(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.onSettingResultBase(presenter, (BaseDto) data);
    }
}
