/*
 * Passes the agreement list from ServiceTermsFragment, unchanged as pairs of a String and a
 * Boolean, to StartAuthActivity.dispatchSaveUpdatedTerms for the activity it holds.
 */
package listener;

import app.terms.ui.ServiceTermsFragment;
import com.evdeto.vas.ui.auth.StartAuthActivity;

/**
 * Sends the updated terms the member agreed to.
 */
public final class TermsConfirmListener implements ServiceTermsFragment.AgreeCallback {
    public final StartAuthActivity activity;

    public TermsConfirmListener(StartAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgreed(java.util.List<android.util.Pair<String, Boolean>> agreements) {
        StartAuthActivity.dispatchSaveUpdatedTerms(this.activity, agreements);
    }
}
