/*
 * Exposes the controls of a number-setting screen as typed fields: a change button, an EditText, a
 * RecyclerView and three RadioButtons. The constructor takes eight views and stores six; the
 * empty-list layout and the toolbar are dropped, so neither is reachable through this binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SafeCallNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button changeButton;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final RecyclerView numberList;

  @NonNull
  public final RadioButton radioDeal;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioParking;

  protected SafeCallNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyListLayout, Button changeButton, EditText inputNumber,
      RecyclerView numberList, RadioButton radioDeal, RadioButton radioNormal,
      RadioButton radioParking, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.inputNumber = inputNumber;
    this.numberList = numberList;
    this.radioDeal = radioDeal;
    this.radioNormal = radioNormal;
    this.radioParking = radioParking;
  }
}
