/*
 * Lets a tap anywhere on the all-agree container toggle the all-agree checkbox by forwarding the
 * click to the fragment.
 */
package app.terms.ui;

import android.view.View;

public final class AllAgreeContainerClickListener implements View.OnClickListener {
	public final ServiceTermsFragment fragment;

	public AllAgreeContainerClickListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ServiceTermsFragment.onAllAgreeContainerClick(fragment, v);
	}
}
