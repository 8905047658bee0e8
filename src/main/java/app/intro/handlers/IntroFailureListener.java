/*
 * Stateless failure callback shared through the single INSTANCE, since the constructor is private
 * and no activity is held. Every exception goes to IntroActivity.logErrorStatic.
 */
package app.intro.handlers;

import com.evdeto.vas.ui.intro.IntroActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class IntroFailureListener implements OnFailureListener {
    public static final IntroFailureListener INSTANCE = new IntroFailureListener();

    private IntroFailureListener() {
    }

    @Override
    public final void onFailure(Exception error) {
        IntroActivity.logErrorStatic(error);
    }
}
