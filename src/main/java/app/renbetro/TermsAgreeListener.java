/*
 * Forwards the boolean agree result from TermAgreementDialog to TermsSmsActivity.onAgreeChanged
 * for the activity held since creation.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.serviceinfo.TermAgreementDialog;
import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;

public final class TermsAgreeListener implements TermAgreementDialog.OnAgreeListener {
    public final TermsSmsActivity activity;

    public TermsAgreeListener(TermsSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgree(boolean z) {
        TermsSmsActivity.onAgreeChanged(this.activity, z);
    }
}
