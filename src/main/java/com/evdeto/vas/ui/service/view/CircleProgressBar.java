/*
 * Custom view that draws an indeterminate spinner: a single arc whose start and sweep angles
 * follow a ValueAnimator running from 0 to 1 every 800 ms while the view is attached. Each
 * animator update goes through ProgressUpdateListener to applyAnimatedValue, which recomputes both
 * angles and invalidates. onDraw then reads the current size and draws the arc inside the smaller
 * of width and height. The animator exists only between attach and detach, and the colour and
 * width setters take effect on the next draw.
 */
package com.evdeto.vas.ui.service.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.galtanor.vas.R;

public class CircleProgressBar extends View  {

    // Colors (the resource color until setProgressColor)
    private int progressColor = 0xFF000000;

    // Paints
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stroke width in pixels. Half of it is inset on each side so the rounded stroke stays inside
     * the view.
     */
    private int strokeWidth = 12;

    /**
     * Created in onAttachedToWindow and set to null on detach.
     */
    private ValueAnimator animator;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        progressColor = getResources().getColor(R.color.red_point);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new animator is built on every attach, so reattaching restarts the spin from t = 0.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800L);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling and dropping the listeners stops further updates from reaching and redrawing
        // this view.
        animator.cancel();
        animator.removeAllListeners();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read at each draw, so the arc follows any layout change.
        updateDimensions();
        drawProgress(canvas);
    }

    private int viewWidth;
    private int viewHeight;
    private float startAngle;
    private float sweepAngle;

    /**
     * Decelerating curve for the start angle: the arc's head moves fast early in each cycle and
     * slows toward its end.
     */
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    /**
     * Sweep angle swings from 0 to -180 degrees and back over one animation cycle.
     *
     * @param t animation progress between 0 and 1
     */
    private float computeSweepAngle(float t) {
        // For example, t = 0.25 gives sin(pi/4) * -180, about -127; a negative sweep draws
        // counter-clockwise from the start angle.
        return (float) Math.sin(t * Math.PI) * -180.0f;
    }

    private float computeStartAngle(float t) {
        // One full turn per cycle from -90, the top of the view in canvas angles; for example, t =
        // 0.5 interpolates to 0.75, giving -90 + 270 = 180.
        return -90.0f + (360.0f * interpolator.getInterpolation(t));
    }

    private void drawProgress(Canvas canvas) {
        // The arc fits a square at the top-left whose side is the smaller dimension; for example,
        // 100 x 80 with stroke 12 gives bounds 6 to 74.
        int diameter = Math.min(viewWidth, viewHeight);

        double bounds = (double) strokeWidth / 2.0;

        float curveLeft = (float) bounds;
        float curveRight = diameter - (float) bounds;

        RectF curveBounds = new RectF(curveLeft, curveLeft, curveRight, curveRight);

        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawArc(curveBounds, startAngle, sweepAngle, false, paint);
    }

    private void updateDimensions() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void applyAnimatedValue(ValueAnimator animator) {
        // The cast holds because the animator was built with ofFloat.
        final float t = (float) animator.getAnimatedValue();

        startAngle = computeStartAngle(t);
        sweepAngle = computeSweepAngle(t);

        // Schedules onDraw, which uses the angles just stored.
        invalidate();
    }

    // Public API -----------------------------------------------------------------

    public void setProgressColor(final int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * Also changes the arc inset on the next draw.
     */
    public void setProgressWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    // Custom Listeners ---------------------------------------------------------------

    public static void updateFromAnimator(CircleProgressBar view, ValueAnimator animator) {
        // Static bridge that lets ProgressUpdateListener reach the private update method.
        view.applyAnimatedValue(animator);
    }
}
