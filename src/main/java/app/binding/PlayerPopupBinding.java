/*
 * Holds the close button, progress bar and two time labels of a popup view for a concrete binding
 * to fill. It declares no inflate helpers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerPopupBinding extends ViewDataBinding {
  public final Button closeButton;

  public final TextView playingTime;

  public final ProgressBar popupProgress;

  public final TextView progressTime;

  /**
   * Each view argument is stored in the field of the same name.
   */
  protected PlayerPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView playingTime, ProgressBar popupProgress, TextView progressTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.playingTime = playingTime;
    this.popupProgress = popupProgress;
    this.progressTime = progressTime;
  }
}
