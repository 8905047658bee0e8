/*
 * Stateless singleton dialog button listener that passes the dialog and button value to the static
 * TermsDetailActivity.bridgeOnDialogDismiss. No activity is captured.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;

public final class TermsDetailDialogDismissListener implements DialogInterface.OnClickListener {
    public static final TermsDetailDialogDismissListener INSTANCE = new TermsDetailDialogDismissListener();

    private TermsDetailDialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TermsDetailActivity.bridgeOnDialogDismiss(dialogInterface, i);
    }
}
