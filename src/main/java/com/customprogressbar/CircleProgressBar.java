/*
 * Every setter stores its value and calls invalidate(), so nothing is drawn until the next onDraw.
 * That pass applies the current stroke width to both paints and fits an oval inside the padding.
 * It strokes the faint track and then the coloured arc.
 */
package com.customprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Determinate ring: a full track circle and an arc from the top, clockwise, covering
 * progress / max of the ring.
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float strokeWidth;
    private float progress;
    private int max = 100;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default stroke is 4 dp converted to pixels, so it is 12 px at a density of 3.0.
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.argb(0x33, 0, 0, 0));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLACK);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the padded area instead of clipping its outer half.
        float inset = strokeWidth / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        // When max is zero or below, the arc is skipped, which avoids dividing by zero; the track
        // is still drawn.
        if (max > 0) {
            // Progress above max is capped, so the sweep stops at a full 360°. For example,
            // progress 25 with max 100 gives 360 * 25 / 100 = 90°, a quarter ring.
            float sweep = 360f * Math.min(progress, max) / max;
            // -90° is the 12 o'clock position, because 0° points right and angles grow clockwise.
            // With useCenter false only the arc is stroked, not a pie wedge.
            canvas.drawArc(bounds, -90f, sweep, false, progressPaint);
        }
    }
}
