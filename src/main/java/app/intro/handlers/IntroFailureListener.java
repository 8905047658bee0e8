package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import app.tasks.FailureListener;

public final class IntroFailureListener implements FailureListener {
    /**
     * Stateless, so one shared instance serves every registration. Failures go straight to
     * logErrorStatic.
     */
    public static final IntroFailureListener INSTANCE = new IntroFailureListener();

    private IntroFailureListener() {
    }

    @Override
    public final void onFailed(Exception error) {
        IntroActivity.logErrorStatic(error);
    }
}
