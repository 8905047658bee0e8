package app.transition;

import android.view.View;
import android.view.ViewGroup;

public final class TransitionTag {

    Runnable pendingAction;
    private ViewGroup parent;

    public static TransitionTag getFromView(View view) {
        return (TransitionTag) view.getTag(TransitionTagKey.KEY);
    }

    static void setOnView(View view, TransitionTag transitionTag) {
        view.setTag(TransitionTagKey.KEY, transitionTag);
    }

    /**
     * Runs the action only while this tag is still the one stored on parent; a replaced tag does
     * nothing.
     */
    public void runIfCurrent() {
        if (getFromView(parent) == this && pendingAction != null) {
            pendingAction.run();
        }
    }
}
