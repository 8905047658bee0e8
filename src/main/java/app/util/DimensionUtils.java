package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Size conversions and measuring helpers.
 */
public class DimensionUtils {

    /**
     * Widest image a notification shows (the big-picture style is at most 450 dp wide).
     */
    private static final float NOTIFICATION_IMAGE_DP = 450f;

    public static float dpToPx(Context context, float dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int toPixels(Resources resources, int dp) {
        return Math.round(dpToPx(resources, dp));
    }

    public static int getNotificationImageSize(Context context) {
        return Math.min(getScreenWidth(context), Math.round(dpToPx(context, NOTIFICATION_IMAGE_DP)));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Runs the action at once if the view already has a size, otherwise after its next layout.
     */
    public static void runAfterMeasure(View view, Runnable action) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            action.run();
        } else {
            view.post(action);
        }
    }
}
