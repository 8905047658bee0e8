package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.a_2;

/**
 * Routes a CommonResultDto to the TermsViewModel's failure handler, unlike CommonResultCallback2's
 * response path.
 */
public final class CommonResultHandler implements a_2 {
    public final TermsViewModel presenter;

    public CommonResultHandler(TermsViewModel termsViewModel) {
        this.presenter = termsViewModel;
    }

    @Override // z6.a_2
    public final void d(Object obj) {
        TermsViewModel.onTermsFailure$lambda$11(this.presenter, (CommonResultDto) obj);
    }
}
