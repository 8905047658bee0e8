/*
 * Dialog button listener that holds a DeleteAccountFragment and a list captured at construction.
 * It passes both, with the dialog and button value, to
 * DeleteAccountFragment.bridgeOnUnsubscribeConfirm. The same list object is handed over on every
 * press.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;

import java.util.List;

public final class UnsubscribeConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteAccountFragment presenter;
    public final List list;

    public UnsubscribeConfirmListener(DeleteAccountFragment presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteAccountFragment.bridgeOnUnsubscribeConfirm(this.presenter, this.list, dialogInterface, i);
    }
}
