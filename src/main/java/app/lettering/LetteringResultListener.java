/*
 * Pairs a presenter with the LetteringRequest it answers, so that a later ValueConsumer result
 * reaches LetteringPresenter's static content-list handler. Both fields are final and fixed for
 * each instance.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class LetteringResultListener implements ValueConsumer {
    public final LetteringPresenter presenter;
    public final LetteringRequest callback;
    public LetteringResultListener(LetteringPresenter presenter, LetteringRequest callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
    @Override
    public final void accept(Object result) {
        // Same as LetteringResultHandler but routes to handleContentListStatic; the result must be
        // a CommonResultDto.
        LetteringPresenter.handleContentListStatic(presenter, callback, (CommonResultDto) result);
    }
}
