/*
 * RxJava consumer that receives the filtered terms list and passes it, unchecked, to
 * ServiceTermsFragment.onTermsLoaded for rendering.
 */
package app.terms.ui;

import java.util.List;

public final class TermsListConsumer implements io.reactivex.functions.Consumer {
	public final ServiceTermsFragment fragment;

	public TermsListConsumer(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object value) {
		ServiceTermsFragment.onTermsLoaded(fragment, (List) value);
	}
}
