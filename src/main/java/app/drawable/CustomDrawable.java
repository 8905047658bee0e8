package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import drawablesupport.SupportDrawable;

/**
 * Draws nothing and ignores alpha and color-filter changes, so it always renders empty.
 */
public class CustomDrawable extends Drawable implements SupportDrawable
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
        return 0;
    }

    @Override
    public void draw(Canvas canvas)
    {
    }
}
