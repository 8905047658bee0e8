/*
 * Binds a presenter and the LetteringRequest it goes with, so that when a Content arrives
 * LetteringPresenter.applyContent receives all three; the request is fixed at construction, not
 * taken from the delivered value.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import io.reactivex.functions.Consumer;

public final class ContentSuccessCallback implements Consumer {
    
    public final LetteringPresenter presenter;
    public final LetteringRequest request;
    
    public ContentSuccessCallback(LetteringPresenter presenter, LetteringRequest request) {
        this.presenter = presenter;
        this.request = request;
    }
    
    @Override
    public void accept(Object data) {
        LetteringPresenter.applyContent(presenter, request, (LetteringContentDto.Content) data);
    }
}
