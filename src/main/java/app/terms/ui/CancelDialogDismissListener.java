/*
 * Stateless singleton for the cancel button of the cancel-agreement dialog; the click reaches a
 * no-op handler, so no agreement state changes.
 */
package app.terms.ui;

import android.content.DialogInterface;

public final class CancelDialogDismissListener implements DialogInterface.OnClickListener {
	public static final CancelDialogDismissListener INSTANCE = new CancelDialogDismissListener();

	private CancelDialogDismissListener() {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ServiceTermsFragment.onDialogDismissed(dialogInterface, which);
	}
}
