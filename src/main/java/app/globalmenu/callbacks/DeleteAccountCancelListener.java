/*
 * Dialog button listener that passes the dialog and button value to the static
 * DeleteAccountFragment.bridgeOnCancelClick. It also passes the DeleteAccountFragment captured at
 * construction, even though the field is named presenter.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

public final class DeleteAccountCancelListener implements DialogInterface.OnClickListener {
    public final DeleteAccountFragment presenter;

    public DeleteAccountCancelListener(DeleteAccountFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteAccountFragment.bridgeOnCancelClick(this.presenter, dialogInterface, i);
    }
}
