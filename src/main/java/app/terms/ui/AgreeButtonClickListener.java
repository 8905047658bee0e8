/*
 * Routes agree-button clicks to ServiceTermsFragment.onAgreeButtonClick, which collects and
 * submits the held fragment's checked agreements.
 */
package app.terms.ui;

import android.view.View;

public final class AgreeButtonClickListener implements View.OnClickListener {
	public final ServiceTermsFragment fragment;

	public AgreeButtonClickListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ServiceTermsFragment.onAgreeButtonClick(fragment, v);
	}
}
