/*
 * Casts each accepted value to CommonResultDto and forwards it, with the held presenter, to
 * TermsPresenter.onTermsResult.
 */
package app.terms.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class TermsResultConsumer implements ValueConsumer {
	public final TermsPresenter presenter;

	public TermsResultConsumer(TermsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		TermsPresenter.onTermsResult(presenter, (CommonResultDto) value);
	}
}
