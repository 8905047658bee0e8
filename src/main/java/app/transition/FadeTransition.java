/*
 * Fades views in or out as a Visibility transition, scaled by the view's own alpha.
 * captureStartValues records alpha under fade:alpha, and onAppear and onDisappear both build their
 * animator through createFadeAnimator. Afterwards two listeners restore the view's alpha: one on
 * the animator and one on the transition.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

@TargetApi(14)
public class FadeTransition extends Visibility {

  public FadeTransition(int mode) {
    setMode(mode);
  }

  private Animator createFadeAnimator(View view, float startAlpha, float endAlpha, TransitionValues startValues) {
    final float originalAlpha = view.getAlpha();
    // Targets are relative to the view's current alpha: with alpha 0.8, appearing runs from 0 to
    // 0.8 and disappearing from 0.8 to 0.
    float start = startAlpha * originalAlpha;
    float end = endAlpha * originalAlpha;

    // A captured alpha that differs from the current one becomes the start; for example, captured
    // 0.5 with current 0.8 starts at 0.5.
    if (startValues != null && startValues.values.containsKey("fade:alpha")) {
      float alpha = (Float) startValues.values.get("fade:alpha");
      if (alpha != originalAlpha) {
        start = alpha;
      }
    }

    view.setAlpha(start);

    // Given one value, the animator reads its start from the view's alpha when it begins, which is
    // why setAlpha(start) must come first.
    final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, end);
    animator.addListener(new FadeAnimatorListener(view, originalAlpha));

    // Restore the original alpha once the transition ends.
    final View v = view;
    addListener(new TransitionListenerAdapter() {
      @Override
      public void onTransitionEnd(Transition transition) {
        v.setAlpha(originalAlpha);
        transition.removeListener(this);
      }
    });

    return animator;
  }

  @Override
  public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createFadeAnimator(view, 0f, 1f, startValues);
  }

  @Override
  public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createFadeAnimator(view, 1f, 0f, startValues);
  }

  @Override
  public void captureStartValues(TransitionValues values) {
    super.captureStartValues(values);
    if (values.view != null) {
      values.values.put("fade:alpha", values.view.getAlpha());
    }
  }

  private static class FadeAnimatorListener extends AnimatorListenerAdapter {
    private final View view;
    /**
     * Holds the alpha to restore when the animation ends, not the fade's starting value.
     */
    private float startAlpha;
    private boolean layerChanged = false;
    public FadeAnimatorListener(View view, float startAlpha) {
      super();
      this.view = view;
      this.startAlpha = startAlpha;
    }
    @Override public void onAnimationEnd(Animator animation) {
      view.setAlpha(this.startAlpha);

      if (layerChanged) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
      }
    }

    @Override public void onAnimationStart(Animator animation) {
      // A hardware layer is added only if the view has overlapping rendering and no layer yet;
      // layerChanged makes onAnimationEnd remove only a layer added here.
      if (ViewCompat.hasOverlappingRendering(view) && view.getLayerType() == View.LAYER_TYPE_NONE) {
        layerChanged = true;
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    }
  }
}
