/*
 * Runnable that calls IntroActivity.launchMainActivity on the captured activity each time it runs,
 * so the launch can be posted or delayed.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;

public final class IntroFinishRunnable implements Runnable {
    public final IntroActivity activity;

    public IntroFinishRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        IntroActivity.launchMainActivity(this.activity);
    }
}
