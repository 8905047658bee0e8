/*
 * Runnable that calls IntroActivity.displaySplash on the held activity each time it runs, so the
 * splash can be posted or scheduled.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroNextRunnable implements Runnable {
    public final IntroActivity activity;

    public IntroNextRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IntroActivity.displaySplash(this.activity);
    }
}
