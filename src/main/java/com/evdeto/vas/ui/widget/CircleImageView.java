/*
 * Draws the view's drawable clipped to a circle, with an optional ring border and a fill color
 * underneath. Each image setter converts the drawable to a bitmap. updateShader then wraps it in a
 * BitmapShader and computes the square content area, the border and image circles, and a matrix
 * that center-crops the bitmap into the image circle. onDraw only paints circles with these
 * prepared paints. Geometry is rebuilt when size, padding, border width or overlay changes, and
 * calls that arrive before setup are deferred through pendingSetup.
 */
package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ResourceIdGroups;
import app.util.Logger;

/**
 * A circular ImageView.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * The only scale type accepted: setScaleType throws for any other, and getScaleType always
     * reports this one.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageBounds = new RectF();
    private final RectF borderBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint fillPaint = new Paint();

    private int bitmapHeight;
    private int bitmapWidth;
    private BitmapShader shader;
    private Bitmap bitmap;
    private ColorFilter colorFilter;

    private int borderColor = 0xff000000;
    private int borderWidth = 0;
    private float borderRadius;
    private float drawableRadius;

    private int fillColor = 0;

    /**
     * initialized turns true only in setup. Until then, updateShader only sets pendingSetup,
     * because image setters can run inside the superclass constructor, before this class's fields
     * are initialized.
     */
    private boolean initialized;
    private boolean borderOverlay;
    private boolean pendingSetup;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        TypedArray a;

        // Indices 0 to 3 of ResourceIdGroups.colorIds give border color, overlay, border width and
        // fill color; the defaults are an opaque black border, no overlay, zero width and no fill.
        a = context.obtainStyledAttributes(attrs, ResourceIdGroups.colorIds, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(0, 0xFF000000);
        borderOverlay = a.getBoolean(1, false);
        fillColor = a.getColor(3, 0);

        a.recycle();

        setup();

    }

    private void applyColorFilter() {
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    /**
     * Largest square centered in the padded area: a 200x100 view with 10px padding on each side
     * has a 180x80 area, so the side is 80 and the square runs from (60,10) to (140,90).
     */
    private RectF calculateContentRect() {

        int availableWidth;
        int availableHeight;
        int sideLength;
        float left;
        float top;

        availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        sideLength = Math.min(availableWidth, availableHeight);
        left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        top = getPaddingTop() + (availableHeight - sideLength) / 2f;
        return new RectF(left, top, left + sideLength, top + sideLength);

    }

    /**
     * A ColorDrawable is painted into a 2x2 bitmap, which the shader scales up as one solid color;
     * other drawables are drawn at their intrinsic size. A drawable without an intrinsic size (-1)
     * makes createBitmap throw, which is logged and turned into null, so nothing is drawn.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {

        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }

        try {

            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            }
            else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;

        }
        catch (Exception e) {
            Logger.logDebug("getBitmapFromDrawable Exception:" + e.toString());
            return null;
        }

    }

    /**
     * Sets CENTER_CROP through the superclass, bypassing this class's throwing override, then runs
     * any shader update deferred before initialization.
     */
    private void setup() {

        super.setScaleType(SCALE_TYPE);

        initialized = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }

    }

    private void updateBitmapFromDrawable() {
        bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    private void updateShader() {

        if (! initialized) {
            pendingSetup = true;
            return;
        }

        // Before layout the view has no size; onSizeChanged calls this method again once it has
        // one.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        borderBounds.set(calculateContentRect());

        // The stroke is centered on the circle, so subtracting its width keeps the ring inside the
        // square: an 80px square with a 4px border gives radius 38, whose outer edge reaches 40.
        borderRadius = Math.min((borderBounds.height() - borderWidth) / 2f, (borderBounds.width() - borderWidth) / 2f);

        imageBounds.set(borderBounds);
        // Without overlay, the image square shrinks by one pixel less than the border width, so
        // image and ring share a pixel: the 80px square becomes 74px, drawableRadius is 37, and
        // the ring spans radius 36 to 40.
        if (!borderOverlay && borderWidth > 0) {
            imageBounds.inset(borderWidth - 1f, borderWidth - 1f);
        }

        drawableRadius = Math.min(imageBounds.height() / 2f, imageBounds.width() / 2f);

        applyColorFilter();

        updateShaderMatrix();

        invalidate();

    }

    /**
     * Scales the bitmap uniformly to cover imageBounds and centers the overflowing axis. A 400x200
     * bitmap in a 100x100 area is relatively wider, so both scales are 100/200 = 0.5 and the width
     * becomes 200. translateX is then (100 - 200) * 0.5 = -50, cropping the sides, before
     * imageBounds.left and top are added.
     */
    private void updateShaderMatrix() {

        float sourceWidth;
        float sourceHeight;
        float translateX;
        float translateY;

        shaderMatrix.set(null);

        if ((float) bitmapWidth * imageBounds.height() > imageBounds.width() * (float) bitmapHeight) {
            sourceWidth = imageBounds.height() / (float) bitmapHeight;
            sourceHeight = imageBounds.height() / (float) bitmapHeight;
            translateX = (imageBounds.width() - (float) bitmapWidth * sourceWidth) * 0.5f;
            translateY = 0.0f;
        }
        else {
            sourceWidth = imageBounds.width() / (float) bitmapWidth;
            sourceHeight = imageBounds.width() / (float) bitmapWidth;
            translateX = 0.0f;
            translateY = (imageBounds.height() - (float) bitmapHeight * sourceHeight) * 0.5f;
        }

        shaderMatrix.setScale(sourceWidth, sourceHeight);
        shaderMatrix.postTranslate((int) (translateX + 0.5f) + imageBounds.left, (int) (translateY + 0.5f) + imageBounds.top);
        shader.setLocalMatrix(shaderMatrix);

    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public float getDrawableRadius() {
        return drawableRadius;
    }

    @Deprecated
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // With no bitmap, not even the fill or border is drawn.
        if (bitmap == null) {
            return;
        }

        // Fill goes first so it shows through transparent bitmap pixels, and the border goes last,
        // on top.
        if (fillColor != 0) {
            canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), drawableRadius, fillPaint);
        }

        canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), drawableRadius, imagePaint);

        if (borderWidth > 0) {
            canvas.drawCircle(borderBounds.centerX(), borderBounds.centerY(), borderRadius, borderPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    /**
     * Only false is accepted.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * A color change only repaints, whereas width and overlay changes rerun updateShader because
     * they move the circles.
     */
    public void setBorderColor(int borderColor) {

        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);

        invalidate();

    }

    @Deprecated
    public void setBorderColorResource(int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    public void setBorderOverlay(boolean borderOverlay) {

        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();

    }

    /**
     * Lasts only until the next updateShader, which recomputes the radius from the bounds; the
     * same holds for setDrawableRadius.
     */
    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {

        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

        // Compared by reference, so a distinct but equal filter is still applied.
        if (cf == this.colorFilter) {
            return;
        }

        this.colorFilter = cf;

        applyColorFilter();

        invalidate();

    }

    public void setDrawableRadius(float drawableR) {
        this.drawableRadius = drawableR;
        invalidate();
    }

    @Deprecated
    public void setFillColor(int fillColor) {

        if (fillColor == this.fillColor) {
            return;
        }

        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);

        invalidate();

    }

    /**
     * Each image setter lets the superclass store the drawable first, then rebuilds the bitmap and
     * shader from getDrawable().
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmapFromDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmapFromDrawable();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmapFromDrawable();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmapFromDrawable();
    }

    /**
     * Padding moves the content square, so the geometry is rebuilt.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

}
