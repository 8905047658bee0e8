/*
 * Runs fade-out, then ChangeBounds, then fade-in, one after another, because ordering 1 is
 * sequential.
 */
package app.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionSet;

public class FadeTransitionSet extends TransitionSet {

  public FadeTransitionSet() {
    buildSequence();
  }

  private void buildSequence() {
    setOrdering(1);

    addTransition(new FadeTransition(2)).addTransition(new ChangeBounds()).addTransition(new FadeTransition(1));
  }
}
