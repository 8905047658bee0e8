/*
 * A ValueConsumer that casts its value to CommonResultDto and passes it to
 * LetteringPresenter.onContentSettingFinished. The presenter and the LetteringRequest stored at
 * construction go along with it, so the handler knows which request finished.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class LetteringResultHandler implements ValueConsumer {
    public final LetteringPresenter presenter;
    public final LetteringRequest callback;
    public LetteringResultHandler(LetteringPresenter presenter, LetteringRequest callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    @Override
    public final void accept(Object result) {
        LetteringPresenter.onContentSettingFinished(presenter, callback, (CommonResultDto) result);
    }
}
