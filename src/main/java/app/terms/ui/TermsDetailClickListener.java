/*
 * Forwards a detail-button tap to the fragment, which opens the term's url in a web view using the
 * button's tag.
 */
package app.terms.ui;

import android.view.View;

public final class TermsDetailClickListener implements View.OnClickListener {
	public final ServiceTermsFragment fragment;

	public TermsDetailClickListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ServiceTermsFragment.onTermDetailClick(fragment, v);
	}
}
