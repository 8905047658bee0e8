/*
 * A Drawable that draws nothing and ignores alpha and color filter changes; it declares
 * TintAwareDrawable but overrides no tint methods.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public class CustomDrawable extends Drawable implements TintAwareDrawable
{
    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
    }

    @Override
    public int getOpacity()
    {
        // 0 equals PixelFormat.UNKNOWN, so no opacity is reported.
        return 0;
    }

    @Override
    public void draw(Canvas canvas)
    {
    }
}
