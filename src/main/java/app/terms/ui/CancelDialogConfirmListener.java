/*
 * Handles the confirm button of the cancel-agreement dialog by forwarding to the fragment, which
 * calls dismissDialog; the dialog and button id go unused.
 */
package app.terms.ui;

import android.content.DialogInterface;

public final class CancelDialogConfirmListener implements DialogInterface.OnClickListener {
	public final ServiceTermsFragment fragment;

	public CancelDialogConfirmListener(ServiceTermsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ServiceTermsFragment.onCancelConfirmed(fragment, dialogInterface, which);
	}
}
