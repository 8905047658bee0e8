/*
 * Computes scroll positions over time in one of two modes. startScroll moves a fixed delta over a
 * given duration, shaped by the supplied interpolator or by a built-in viscous-fluid curve. fling
 * derives both distance and duration from the starting speed and follows a precomputed spline,
 * clamped to the given bounds. After starting either mode, the caller polls computeScrollOffset
 * once per frame and reads getCurrX and getCurrY. The finished flag, set by those calls or by
 * setFinished, decides when polling stops.
 */
package app.util;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {

	/**
	 * Values of mode that tell computeScrollOffset which path to take.
	 */
	private final static int FLING_MODE = 1;
	private final static int SCROLL_MODE = 0;

	/**
	 * ln(0.75)/ln(0.9) ≈ 2.73; fling uses it to derive both the duration and the distance from the
	 * speed.
	 */
	private static final float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
	/**
	 * Holds 101 samples of the distance fraction covered, taken at time fractions 0, 0.01, …,
	 * 1.00.
	 */
	private static final float[] SPLINE_POSITION = new float[101];
	private static final float INFLEXION = 0.4f;
	private static final float VISCOUS_FLUID_SCALE = 8.0f;
	/**
	 * Starts at 1 so the static block can measure the raw curve, then is set so that
	 * viscousFluid(1) returns exactly 1.
	 */
	private static float splineNormalization = 1f;

	/**
	 * True before any start, so computeScrollOffset returns false until startScroll or fling runs.
	 */
	private boolean finished = true;
	private int mode;
	private int startX;
	private int startY;
	private int finalX;
	private int finalY;
	private int minX;
	private int maxX;
	private int minY;
	private int maxY;
	private int currX;
	private int currY;
	private long startTime;
	private int duration;
	private float durationReciprocal;
	private float deltaX;
	private float deltaY;

	private float currVelocity;
	private float deceleration;

	/**
	 * Screen pixels per inch, taken from the display density.
	 */
	private final float ppi;
	/**
	 * When true, a fling started while another is still running can add the old velocity to the
	 * new one.
	 */
	private boolean flywheel;
	private Interpolator interpolator;

	static {
		// Declared outside the loop, so each bisection starts from the previous solution; the
		// target alpha only grows, so the root only moves right.
		float xMin = 0.0f;

		for (int i = 0; i <= 100; i++) {

			float alpha = i / 100.0f;

			float xMax = 1.0f;
			float x, tx, coef;

			// bisect for the curve parameter whose value matches alpha
			while (true) {
				// Evaluates the curve's time coordinate at the midpoint x and narrows [xMin, xMax]
				// until it is within 1e-5 of alpha.
				x = xMin + (xMax - xMin) / 2.0f;
				coef = 3.0f * x * (1.0f - x);
				tx = coef * ((1.0f - x) * 0.4f + 0.6f * x) + x * x * x;

				if (Math.abs(tx - alpha) < 1E-5)
					break;

				if (tx > alpha) {
					xMax = x;
				} else {
					xMin = x;
				}
			}

			// With x found, the stored value is 3x(1−x)+x³, the curve's distance coordinate at
			// that point in time.
			SPLINE_POSITION[i] = coef + x * x * x;
		}

		// Forces the last sample to exactly 1, so a fling's interpolated distance reaches its
		// target.
		SPLINE_POSITION[100] = 1.0f;

		splineNormalization = 1.0f / viscousFluid(1.0f);
	}


	public FlingScroller(Context context, Interpolator interpolator) {
		this(context, interpolator, true);
	}

	public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
		this.interpolator = interpolator;
		// Density × 160 gives pixels per inch; for example, a density of 2 gives 320.
		final float pixelsPerInch = context.getResources().getDisplayMetrics().density * 160.0f;
		ppi = pixelsPerInch;

		// Uses the platform scroll friction; getCurrVelocity later subtracts this rate.
		deceleration = computeDeceleration(ViewConfiguration.getScrollFriction());

		this.flywheel = flywheel;
	}

	/**
	 * 386.0878 in/s² times pixels per inch gives gravity in px/s², which is then scaled by
	 * friction. For example, 320 × 386.0878 × 0.015 ≈ 1853 px/s².
	 */
	private float computeDeceleration(float friction) {
		// earth gravity expressed in inches per second squared
		return ppi * 386.0878f * friction;
	}


	/**
	 * Input is scaled by 8. Below 1 it takes the x − (1 − e^−x) branch, and above 1 an exponential
	 * approach to 1. Both branches give ≈0.3679 at scaled x = 1, so the curve is continuous. Raw
	 * f(1) ≈ 0.99942, which the normalization lifts to 1.
	 */
	static float viscousFluid(float x) {
		float expNeg;
		x *= VISCOUS_FLUID_SCALE;
		if (x < 1.0f) {
			expNeg = x - (1.0f - (float) Math.exp(-x));
		} else {
			expNeg = (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
		}
		expNeg *= splineNormalization;
		return expNeg;
	}


	/**
	 * Returns false only when already finished. Otherwise it advances the current position and
	 * returns true, including on the call that finishes.
	 */
	public boolean computeScrollOffset() {
		if (finished) return false;

		int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

		if (timePassed < duration) {
			float sc;

			switch (mode) {
			case SCROLL_MODE:
				// Fraction of the duration elapsed, always in [0, 1) on this branch.
				float x = (float) timePassed * durationReciprocal;

				if (interpolator == null){
					sc = viscousFluid(x);
				} else {
					sc = interpolator.getInterpolation(x);
				}

				currX = startX + Math.round(deltaX * sc);
				currY = startY + Math.round(sc * deltaY);

				break;
			case FLING_MODE:
				// Because t < 1, index lies in 0–99 and index+1 stays inside the table. The
				// distance is linearly interpolated between neighbouring samples; for example, t =
				// 0.257 uses samples 25 and 26 with weight 0.7.
				final float t = (float) timePassed / duration;
				final int index = (int) (t * 100.0f);
				final float t_inf = index / 100.0f;
				final float t_sup = (index + 1) / 100.0f;
				final float d_inf = SPLINE_POSITION[index];
				final float d_sup = SPLINE_POSITION[index + 1];
				final float distanceCoef = d_inf + (t - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);

				currX = startX + Math.round((finalX - startX) * distanceCoef);
				// Clamping keeps the position inside the bounds passed to fling.
				currX = Math.min(currX, maxX);
				currX = Math.max(currX, minX);

				currY = startY + Math.round(distanceCoef * (finalY - startY));
				currY = Math.min(currY, maxY);
				currY = Math.max(currY, minY);

				// The fling can finish before its duration ends once both coordinates reach their
				// targets.
				if (currX == finalX && currY == finalY) {
					finished = true;
				}

				break;
			}
		} else {
			// Once the duration has passed, either mode snaps to its final position.
			currX = finalX;
			currY = finalY;
			finished = true;
		}

		return true;
	}

	public void fling(int startX, int startY, int velocityX, int velocityY,
					  int minX, int maxX, int minY, int maxY) {

		// Carries momentum only when a fling or scroll is still running.
		if (flywheel && !finished) {

			// Velocity decayed up to now, split along the direction of the running motion.
			float oldVel = getCurrVelocity();

			float dx = (finalX - this.startX);
			float dy = (finalY - this.startY);
			float hyp = (float) Math.sqrt(dx * dx + dy * dy);

			float ndx = dx / hyp;
			float ndy = dy / hyp;

			float oldVelocityX = ndx * oldVel;
			float oldVelocityY = ndy * oldVel;
			// The old velocity is added only when both axes point the same way as the new one;
			// otherwise the new velocity is used alone.
			if (Math.signum(velocityX) == Math.signum(oldVelocityX) &&
					Math.signum(velocityY) == Math.signum(oldVelocityY)) {
				velocityX += oldVelocityX;
				velocityY += oldVelocityY;
			}
		}

		mode = FLING_MODE;
		finished = false;

		// Speed is the vector magnitude; duration and distance depend only on it.
		final float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

		currVelocity = velocity;

		// l = ln(0.4·v/800); the duration in ms is e^(l/(rate−1))·1000. For example, v = 2000
		// gives l = 0, so the duration is 1000 ms.
		final double l = Math.log(INFLEXION * velocity / 800.0f);
		final double decelMinusOne = DECELERATION_RATE - 1.0;
		duration = (int) (Math.exp(l / decelMinusOne) * 1000.0);

		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;

		// Unit direction of the fling. Zero speed picks 1.0 on each axis, but the distance is then
		// derived from ln(0), so a still fling needs no direction.
		float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
		float coeffY = velocity != 0 ? velocityY / velocity : 1.0f;

		// Distance in px is 800·e^(rate/(rate−1)·l); for v = 2000 this is 800.
		final int totalDistance = (int) (Math.exp(DECELERATION_RATE / decelMinusOne * l) * 800.0);

		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;

		// Targets are clamped to the bounds, so the path can be shorter than totalDistance while
		// the duration stays the same.
		finalX = startX + Math.round(coeffX * totalDistance);

		finalX = Math.min(finalX, this.maxX);
		finalX = Math.max(finalX, this.minX);

		finalY = Math.round(totalDistance * coeffY) + startY;

		finalY = Math.min(finalY, this.maxY);
		finalY = Math.max(finalY, this.minY);
	}

	/**
	 * Setting true makes later computeScrollOffset calls return false and leaves the current
	 * position where it is.
	 */
	public final void setFinished(boolean finished) {
		this.finished = finished;
	}


	/**
	 * Starting speed minus half the deceleration times the elapsed seconds; the 2000 is 1000 ms
	 * times 2.
	 */
	public float getCurrVelocity() {
		return currVelocity - deceleration * timePassed() / 2000.0f;
	}


	public final int getCurrX() {
		return currX;
	}


	public final int getCurrY() {
		return currY;
	}

	public final int getFinalX() {
		return finalX;
	}

	public final int getFinalY() {
		return finalY;
	}

	public final int getStartX() {
		return startX;
	}

	public final int getStartY() {
		return startY;
	}

	public final boolean isFinished() {
		return finished;
	}


	/**
	 * Moves linearly in time from start to start+delta. A duration of 0 makes the first
	 * computeScrollOffset call jump straight to the end.
	 */
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		mode = SCROLL_MODE;
		finished = false;
		this.duration = duration;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;
		finalX = startX + dx;
		finalY = startY + dy;
		deltaX = dx;
		deltaY = dy;
		durationReciprocal = 1.0f / this.duration;
	}

	/**
	 * Milliseconds since the last startScroll or fling.
	 */
	public int timePassed() {
		return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
	}
}
