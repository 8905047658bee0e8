/*
 * Forwards a term checkbox change to the fragment, which reads the term from the box's tag and
 * adds it to or removes it from agreedTerms.
 */
package app.terms.ui;

import android.widget.CompoundButton;

public final class TermCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final ServiceTermsFragment fragment;

	public TermCheckedListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		ServiceTermsFragment.onTermCheckedChanged(fragment, compoundButton, z);
	}
}
