package app.intro.handlers;

import com.google.android.gms.tasks.c_2;
import com.google.firebase.remoteconfig.a_2;
import com.evdeto.vas.ui.intro.IntroActivity;
import app.tasks.CompletionListener;

/**
 * Holds the remote config instance because the static log bridge needs both it and the finished
 * task.
 */
public final class IntroRemoteConfigListener implements CompletionListener {
    public final a_2 remoteConfig;

    public IntroRemoteConfigListener(a_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onCompleted(c_2 task) {
        IntroActivity.logRemoteConfigStatic(this.remoteConfig, task);
    }
}
