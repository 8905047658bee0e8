/*
 * Casts each accepted value to CommonResultDto and hands it, with the held presenter, to
 * TermsPresenter.onAgreementResult.
 */
package app.terms.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class AgreementResultConsumer implements ValueConsumer {
	public final TermsPresenter presenter;

	public AgreementResultConsumer(TermsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		TermsPresenter.onAgreementResult(presenter, (CommonResultDto) value);
	}
}
