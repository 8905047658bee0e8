/*
 * Adapts a generic ValueConsumer result to TermsViewModel, pairing the value with the view model
 * captured at construction.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Routes a CommonResultDto result to the TermsViewModel's terms-response handler.
 */
public final class TermsLoadedCallback implements app.callback2.ValueConsumer {
    public final TermsViewModel presenter;

    public TermsLoadedCallback(TermsViewModel termsViewModel) {
        this.presenter = termsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a CommonResultDto throws ClassCastException here, before the view
        // model is reached.
        TermsViewModel.onTermsLoaded(this.presenter, (CommonResultDto) obj);
    }
}
