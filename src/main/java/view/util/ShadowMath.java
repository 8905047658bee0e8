/*
 * Static helpers that add the cosine-based share of lit to unlit when light is true;
 * blendCosineScaled first multiplies unlit by 1.5.
 */
package view.util;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class ShadowMath extends DrawableWrapper {

	static final double COS_45 = Math.cos(Math.toRadians(45.0d));

	protected ShadowMath() {
		super(null);
	}

	public static float blendCosine(float unlit, float lit, boolean light) {
		if (light) {
			// COS_45 is about 0.7071, so unlit 4 and lit 10 give about 4 + 0.293 × 10 = 6.93.
			return (float) (unlit + ((1.0d - COS_45) * lit));
		}
		return unlit;
	}

	public static float blendCosineScaled(float unlit, float lit, boolean light) {
		if (light) {
			return (float) ((unlit * 1.5f) + ((1.0d - COS_45) * lit));
		}
		return unlit * 1.5f;
	}
}
