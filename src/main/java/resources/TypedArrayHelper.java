/*
 * Reads a color state list or drawable attribute from a TypedArray, trying AppCompatResources on
 * the attribute's resource id first and falling back to the TypedArray's own getter. Both methods
 * use the same order of checks.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class TypedArrayHelper {
    public static ColorStateList resolveColorStateList(Context ctx, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            // getResourceId gives the default 0 when the attribute holds a literal value rather
            // than a reference, so that case goes straight to the fallback.
            int cid = arr.getResourceId(index, 0);
            if (cid != 0) {
                ColorStateList c = AppCompatResources.getColorStateList(ctx, cid);
                if (c != null) {
                    return c;
                }
            }
        }
        // Reached when the attribute is missing, is not a reference, or AppCompat returned null.
        // For a missing attribute the TypedArray getter returns null.
        return arr.getColorStateList(index);
    }

    public static Drawable resolveDrawable(Context ctx, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            int did = arr.getResourceId(index, 0);
            if (did != 0) {
                Drawable d = AppCompatResources.getDrawable(ctx, did);
                if (d != null) {
                    return d;
                }
            }
        }
        // Same fallback as for color state lists: missing attribute, id 0 or null AppCompat
        // result.
        return arr.getDrawable(index);
    }
}
