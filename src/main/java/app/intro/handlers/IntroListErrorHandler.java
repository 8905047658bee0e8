/*
 * Terms agreement callback that passes the agreed list unchanged, with its IntroActivity, to
 * IntroActivity.onAgreeUpdatedTerms2Static. IntroListResultHandler does the same for
 * onAgreeUpdatedTermsStatic.
 */
package app.intro.handlers;

import app.terms.ui.ServiceTermsFragment;
import com.evdeto.vas.ui.intro.IntroActivity;

import java.util.List;

public final class IntroListErrorHandler implements ServiceTermsFragment.AgreeCallback {
    public final IntroActivity activity;

    public IntroListErrorHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgreed(List list) {
        IntroActivity.onAgreeUpdatedTerms2Static(this.activity, list);
    }
}
