/*
 * RxJava predicate that keeps a term when its type is not MTC03, via
 * ServiceTermsFragment.isMandatoryTerm; it filters the terms loaded from the presenter.
 */
package app.terms.ui;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;

public final class MandatoryTermsFilter implements io.reactivex.functions.Predicate {
	public static final MandatoryTermsFilter INSTANCE = new MandatoryTermsFilter();

	private MandatoryTermsFilter() {
	}

	@Override
	public final boolean test(Object value) {
		return ServiceTermsFragment.isMandatoryTerm((TermsInfoDto) value);
	}
}
