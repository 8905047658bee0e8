/*
 * Exposes four views of a list-row layout as typed, non-null fields for data binding. The
 * constructor receives the binding component, the root view and eight views, hands the first three
 * to ViewDataBinding and stores only the top layout, number text, button and reason text; the
 * profile image, label, frame layout and underline are accepted and dropped. It declares no
 * variables and no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SafeCallItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailInfoTopLayout;

  @NonNull
  public final TextView detailInfoNumber;

  @NonNull
  public final Button detailInfoAlveNixButton;

  @NonNull
  public final TextView reason;

  protected SafeCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailInfoProfile, ConstraintLayout detailInfoTopLayout, TextView label,
      FrameLayout detailInfoAlveNixLayout, TextView detailInfoNumber, Button detailInfoAlveNixButton,
      View detailInfoUnderline, TextView reason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailInfoTopLayout = detailInfoTopLayout;
    this.detailInfoNumber = detailInfoNumber;
    this.detailInfoAlveNixButton = detailInfoAlveNixButton;
    this.reason = reason;
  }
}
