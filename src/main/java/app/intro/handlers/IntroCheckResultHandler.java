/*
 * Success callback for a Firebase InstanceId task. It passes the InstanceIdResult, together with
 * the IntroActivity given at construction, to the static IntroActivity.logFirebaseTokenStatic.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Receives the push token lookup result.
 */
public final class IntroCheckResultHandler implements OnSuccessListener<InstanceIdResult> {
    public final IntroActivity activity;

    public IntroCheckResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(InstanceIdResult value) {
        IntroActivity.logFirebaseTokenStatic(this.activity, value);
    }
}
