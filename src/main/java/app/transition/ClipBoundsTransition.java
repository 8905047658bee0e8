/*
 * Holds a shared Property that lets animators read and write a view's clip bounds through
 * ViewCompat.
 */
package app.transition;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;

@TargetApi(14)
public abstract class ClipBoundsTransition extends Transition {

    /**
     * Stays null when the static block's SDK check fails, so code using it has to handle null.
     */
    public static Property<View, Rect> CLIP_BOUNDS = null;

    static {
        if (Build.VERSION.SDK_INT >= 14) {
            // The name clipBounds is only a label; get and set call ViewCompat directly instead of
            // looking up methods by name.
            CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
                @Override
                public Rect get(View view) {
                    return ViewCompat.getClipBounds(view);
                }

                @Override
                public void set(View view, Rect rect) {
                    ViewCompat.setClipBounds(view, rect);
                }
            };
        }
    }

}
