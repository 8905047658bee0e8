/*
 * Binds the confirm-service item to DorleTixConfirmServiceBinding. The view tree is mapped into
 * four slots, three are passed up in the base's underline, price, title order, and slot 0 is kept
 * as the root RelativeLayout. State is limited to mDirtyFlags, which invalidateAll raises and
 * executeBindings clears under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class ServiceConfirmBindingImpl extends DorleTixConfirmServiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // serviceTitle, price and edit_underline take slots 1, 2 and 3, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceTitle, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.edit_underline, 3);
  }

  // views
  private final RelativeLayout rootLayout;

  public ServiceConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots, covering indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ServiceConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reverse slot order matches the base: edit_underline (3), price (2), serviceTitle (1).
    // Swapping the two TextViews, slots 2 and 1, would still compile.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Drops the root's inflate-time tag, then setRootTag attaches this binding to the root.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag stays nonzero until executeBindings resets it.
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
    // Resets the flag only; nothing is written to the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * The layout defines no variables, so every id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No fields are observed, so changes are ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
