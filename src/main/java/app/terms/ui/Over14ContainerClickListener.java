/*
 * Makes a tap on the over-14 row toggle its checkbox, and the toggle then fires
 * Over14CheckedListener just like a direct tap.
 */
package app.terms.ui;

import android.view.View;

public final class Over14ContainerClickListener implements View.OnClickListener {
	public final ServiceTermsFragment fragment;

	public Over14ContainerClickListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ServiceTermsFragment.onOver14ContainerClick(fragment, v);
	}
}
