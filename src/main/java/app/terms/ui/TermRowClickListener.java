/*
 * Holds one row's checkbox so a tap anywhere on that row toggles it, with no fragment reference
 * needed.
 */
package app.terms.ui;

import android.view.View;
import android.widget.CheckBox;

public final class TermRowClickListener implements View.OnClickListener {
	public final CheckBox checkBox;

	public TermRowClickListener(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View v) {
		ServiceTermsFragment.onTermRowClick(checkBox, v);
	}
}
