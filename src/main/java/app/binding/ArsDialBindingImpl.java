/*
 * Fills the item_ars_dial binding by mapping the inflated tree into a five-slot array and casting
 * each slot to the matching base constructor parameter. No variables or observed fields are
 * declared, so mDirtyFlags is the only state. invalidateAll raises it, hasPendingBindings tests it
 * and executeBindings resets it, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class ArsDialBindingImpl extends ArsDialBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 1 to 4 of the bindings array. Slot 0 is not listed; the constructor
    // reads it as the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dial_no, 1);
    sViewsWithIds.put(R.id.dial_desc, 2);
    sViewsWithIds.put(R.id.action_icon, 3);
    sViewsWithIds.put(R.id.dial_section_line, 4);
  }

  public ArsDialBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 5 has to cover the highest slot used here, which is 4. An id mapped to slot 5 or
    // above would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ArsDialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example slot 3 (action_icon)
    // goes first as actionIcon and slot 0 goes second as rootLayout. No observed local fields,
    // hence 0.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[4]
        );
    // The root here is the base's public rootLayout field. Clearing its inflate-time tag and then
    // calling setRootTag leaves the root tagged with this binding, so the binding can be looked up
    // from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. requestRebind runs outside the lock and schedules
        // executeBindings.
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
        // Reads the flag under the same lock the writers use, so a value set on another thread is
        // seen.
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
    // Resetting the flag is the whole pass, because there are no bound values to write to the
    // views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Every variable id is refused, since the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Nothing is observed, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
