/*
 * Terms agreement callback that passes the agreed list unchanged, with its IntroActivity, to
 * IntroActivity.onAgreeUpdatedTermsStatic. IntroListErrorHandler does the same for
 * onAgreeUpdatedTerms2Static.
 */
package app.intro.handlers;

import app.terms.ui.ServiceTermsFragment;
import com.evdeto.vas.ui.intro.IntroActivity;

import java.util.List;

public final class IntroListResultHandler implements ServiceTermsFragment.AgreeCallback {
    public final IntroActivity activity;

    public IntroListResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgreed(List list) {
        IntroActivity.onAgreeUpdatedTermsStatic(this.activity, list);
    }
}
