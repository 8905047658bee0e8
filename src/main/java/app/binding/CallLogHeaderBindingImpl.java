/*
 * Binds the item_call_log_list_header tree. mapBindings fills a two-slot array; slot 0 is kept
 * privately as the root RelativeLayout and slot 1 goes to the base as headerDate. The only state
 * is mDirtyFlags, which invalidateAll raises, hasPendingBindings tests and executeBindings resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class CallLogHeaderBindingImpl extends CallLogHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // header_date takes slot 1, and slot 0 is read as the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_date, 1);
  }

  // views
  private final RelativeLayout rootLayout;

  public CallLogHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 for the root and index 1 for header_date.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CallLogHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // Unlike ArsDialBindingImpl, the root is stored in this class rather than the base. Its tag is
    // cleared before setRootTag so only this binding remains on it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor calls invalidateAll once, so a new binding reports pending until its
        // first executeBindings clears the flag.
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
    // Only clears the flag; no values are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Always false, because no variables exist to accept.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are registered, so changes are never handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
