/*
 * Stores itself as a view tag and runs its pending action only while it is still the tag on its
 * parent view, so replacing the tag turns an older action into a no-op.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

public final class TransitionTag {

    Runnable pendingAction;
    private ViewGroup parent;

    public static TransitionTag getFromView(View view) {
        return (TransitionTag) view.getTag(com.galtanor.vas.R.id.transition_tag);
    }

    static void setOnView(View view, TransitionTag transitionTag) {
        if (transitionTag != null && view instanceof ViewGroup) {
            transitionTag.parent = (ViewGroup) view;
        }
        view.setTag(com.galtanor.vas.R.id.transition_tag, transitionTag);
    }

    public void runIfCurrent() {
        if (getFromView(parent) == this && pendingAction != null) {
            pendingAction.run();
        }
    }
}
