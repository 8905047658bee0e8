/*
 * Binds the item_tars_contact tree to TarsContactBinding2 by mapping it into six slots and passing
 * slots 1 to 5 up as the row, checkbox, image, name and number. The root RelativeLayout stays in
 * slot 0 and a private field. A single dirty flag under the instance lock tracks whether a rebind
 * is pending; no variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.widget.CircleImageView;

public class TarsContactBindingImpl extends TarsContactBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // contact_number is slot 4 and contact_name is slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickable_layout, 1);
    sViewsWithIds.put(R.id.contact_checkbox, 2);
    sViewsWithIds.put(R.id.contact_image, 3);
    sViewsWithIds.put(R.id.contact_number, 4);
    sViewsWithIds.put(R.id.contact_name, 5);
  }

  // views
  private final RelativeLayout rootLayout;

  public TarsContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots, covering indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TarsContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base expects name before number, so slot 5 is passed before slot 4. Reversing them would
    // compile but show the number in the name label.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CheckBox) bindings[2]
        , (CircleImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Removes the root's inflate-time tag, then tags the root with this binding via setRootTag.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a rebind as pending; requestRebind schedules it outside the lock.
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
    // Only the flag is reset, because there are no bound values.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Returns false for every id, since no variables are declared.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Never requests a rebind on field changes, as nothing is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
