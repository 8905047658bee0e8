/*
 * Forwards check changes on the over-14 box to the fragment, which resyncs the all-agree box and
 * re-evaluates whether the agree button is enabled.
 */
package app.terms.ui;

import android.widget.CompoundButton;

public final class Over14CheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final ServiceTermsFragment fragment;

	public Over14CheckedListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		ServiceTermsFragment.onOver14Checked(fragment, compoundButton, z);
	}
}
