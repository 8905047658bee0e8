/*
 * Binds a time-picker view tree to TimePickerBinding. It maps the tree into three slots, passes
 * the button and picker up and keeps slot 0 as the root ConstraintLayout. As with the other
 * single-layout bindings, the only state is mDirtyFlags, raised by invalidateAll and cleared by
 * executeBindings under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class TimePickerBindingImpl extends TimePickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // timePicker takes slot 1 and confirm_button slot 2, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timePicker, 1);
    sViewsWithIds.put(R.id.confirm_button, 2);
  }

  // views
  private final ConstraintLayout rootLayout;

  public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, covering indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // confirm_button (slot 2) goes before timePicker (slot 1) to match the base parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TimePicker) bindings[1]
        );
    // Clears the root's inflate-time tag so that setRootTag leaves only this binding on it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag remains set until the scheduled executeBindings resets it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * @return true if an update for this binding is pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Called to process new data binding values and dispatch pending changes to the user interface.
   *
   */
  @Override
  protected void executeBindings() {
    // There is nothing to bind, so the pass just clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Declares no variables, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Nothing is observed, so no change leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
