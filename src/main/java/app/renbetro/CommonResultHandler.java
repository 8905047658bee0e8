package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Routes a CommonResultDto to the TermsViewModel's failure handler, unlike TermsLoadedCallback's
 * response path.
 */
public final class CommonResultHandler implements app.callback2.ValueConsumer {
    public final TermsViewModel presenter;

    public CommonResultHandler(TermsViewModel termsViewModel) {
        this.presenter = termsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        TermsViewModel.onTermsFailed(this.presenter, (CommonResultDto) obj);
    }
}
