/*
 * Holds the confirm button and time picker of a time-selection view for a concrete binding to
 * fill; no inflate helpers are declared.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TimePicker timePicker;

  /**
   * Stores both views as given by the subclass.
   */
  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }
}
