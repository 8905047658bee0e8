package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.a_2;

/**
 * Routes a CommonResultDto result to the TermsViewModel's terms-response handler.
 */
public final class CommonResultCallback2 implements a_2 {
    public final TermsViewModel presenter;

    public CommonResultCallback2(TermsViewModel termsViewModel) {
        this.presenter = termsViewModel;
    }

    @Override // z6.a_2
    public final void d(Object obj) {
        TermsViewModel.onTermsResponse$lambda$8(this.presenter, (CommonResultDto) obj);
    }
}
