/*
 * Hands each received value, cast to CommonResultDto, to LetteringConfigPresenter.handleSuccess
 * along with the captured presenter, so the static handler knows which instance to act on.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.lettering.LetteringConfigPresenter;

import app.callback2.ValueConsumer;

public final class CommonResultDeleteCallback implements ValueConsumer {
    
    public final LetteringConfigPresenter service;
    
    public CommonResultDeleteCallback(LetteringConfigPresenter service) {
        this.service = service;
    }
    
    @Override
    public void accept(Object data) {
        LetteringConfigPresenter.handleSuccess(service, (CommonResultDto) data);
    }
}
