/*
 * Completion callback for a Firebase Remote Config task. Unlike the activity-bound handlers, it
 * holds the FirebaseRemoteConfig instance. It passes that instance and the finished task, whether
 * it succeeded or failed, to IntroActivity.logRemoteConfigStatic.
 */
package app.intro.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroRemoteConfigListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig remoteConfig;

    public IntroRemoteConfigListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        IntroActivity.logRemoteConfigStatic(this.remoteConfig, task);
    }
}
