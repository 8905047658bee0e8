/*
 * Success callback for the Firebase dynamic link lookup. The PendingDynamicLinkData is forwarded
 * as it is, null values included, with the held IntroActivity to
 * IntroActivity.handleDynamicLinkStatic. That method therefore has to accept a null argument.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Receives the dynamic link result (null when the launch came without one).
 */
public final class IntroTaskResultHandler implements OnSuccessListener<PendingDynamicLinkData> {
    public final IntroActivity activity;

    public IntroTaskResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PendingDynamicLinkData value) {
        IntroActivity.handleDynamicLinkStatic(this.activity, value);
    }
}
