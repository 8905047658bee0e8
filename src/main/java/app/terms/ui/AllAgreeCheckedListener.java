/*
 * Forwards check changes on the all-agree box to the fragment, which then sets every term
 * checkbox, and the over-14 box while it is shown, to the same state.
 */
package app.terms.ui;

import android.widget.CompoundButton;

public final class AllAgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final ServiceTermsFragment fragment;

	public AllAgreeCheckedListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		ServiceTermsFragment.onAllAgreeChecked(fragment, compoundButton, z);
	}
}
