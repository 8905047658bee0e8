/*
 * Update listener that CircleProgressBar registers on its spinner animator. On each frame it hands
 * the animator to updateFromAnimator, so the view recomputes its arc.
 */
package com.evdeto.vas.ui.service.view;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgressBar owner;

    public ProgressUpdateListener(CircleProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        CircleProgressBar.updateFromAnimator(owner, animator);
    }
}
