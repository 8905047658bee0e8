package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import app.links.DynamicLinkData;
import app.tasks.Consumer;

/**
 * Receives the dynamic link result. The value must be a DynamicLinkData or the cast throws.
 */
public final class IntroTaskResultHandler implements Consumer {
    public final IntroActivity activity;

    public IntroTaskResultHandler(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        IntroActivity.handleDynamicLinkStatic(this.activity, (DynamicLinkData)value);
    }
}
