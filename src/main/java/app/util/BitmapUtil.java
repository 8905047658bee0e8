/*
 * Makes a circular crop of a bitmap. A new transparent bitmap of the same size gets a circle
 * filled with the image through a shader, so pixels outside the circle stay transparent. Any
 * failure returns null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class BitmapUtil {
    public static Bitmap cropCircle(Bitmap image)
    {
        Bitmap output;

        try
        {
            output = Bitmap.createBitmap(image.getWidth(),
                    image.getHeight(), Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            paint.setAntiAlias(true);
            Canvas c = new Canvas(output);
            // Integer division happens before the float conversion. A 201x100 image gives radius
            // 50, centred at (100, 50).
            float radius = image.getWidth() / 2;
            if (image.getWidth() > image.getHeight())
                radius = image.getHeight() / 2;
            c.drawCircle(image.getWidth() / 2, image.getHeight() / 2, radius, paint);
        }
        catch (Exception e)
        {
            return null;
        }

        return output;
    }
}
