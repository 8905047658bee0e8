/*
 * Passes the agreement list from ServiceTermsFragment, unchanged as pairs of a String and a
 * Boolean, to StartAuthActivity.dispatchSignUpTerms for the activity it holds.
 */
package listener;

import app.terms.ui.ServiceTermsFragment;
import com.evdeto.vas.ui.auth.StartAuthActivity;

/**
 * Takes the terms agreed before sign-up on to SMS auth.
 */
public final class SignUpTermsListener implements ServiceTermsFragment.AgreeCallback {
    public final StartAuthActivity activity;

    public SignUpTermsListener(StartAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgreed(java.util.List<android.util.Pair<String, Boolean>> agreements) {
        StartAuthActivity.dispatchSignUpTerms(this.activity, agreements);
    }
}
