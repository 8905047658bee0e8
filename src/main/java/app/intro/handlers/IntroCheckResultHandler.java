package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import app.tasks.Consumer;
import app.push.PushInfo;

/**
 * Receives the push lookup result. The value must be a PushInfo or the cast throws.
 */
public final class IntroCheckResultHandler implements Consumer {
    public final IntroActivity activity;

    public IntroCheckResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        IntroActivity.logFirebaseTokenStatic(this.activity, (PushInfo)value);
    }
}
