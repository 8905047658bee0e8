/*
 * Maps the popup's view tree into five slots and hands four of them to the base as the close
 * button, progress bar and time labels. Slot 0 is kept here as the root LinearLayout. mDirtyFlags,
 * guarded by the instance lock, is the only state, raised by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class PlayerPopupBindingImpl extends PlayerPopupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 come from view ids, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.popup_progress, 1);
    sViewsWithIds.put(R.id.progress_time, 2);
    sViewsWithIds.put(R.id.playing_time, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  // views
  private final LinearLayout rootLayout;

  public PlayerPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots, covering indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PlayerPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered to the base parameters: slot 4 (close_button) first, then slot 3 (playing_time),
    // slot 1 (popup_progress) and slot 2 (progress_time). The two TextViews, slots 3 and 2, differ
    // only by position.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the root's tag and then lets setRootTag mark the root with this binding.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag marks an update as pending until executeBindings runs.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * @return true if an update for this binding is pending.
   */
  @Override
  public boolean hasPendingBindings() {
    // Checked under the lock shared with invalidateAll and executeBindings.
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
    // Nothing is bound, so the pass only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * No variables are declared, so every id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No fields are observed, so no change causes a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
