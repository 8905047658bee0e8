/*
 * Binds the search-contacts view tree to the TarsContactBinding base. mapBindings fills an
 * eleven-slot array from ten view ids plus the root, and the constructor passes the ten id slots
 * up in the parent's parameter order. Its only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it under the instance lock. No variables
 * or observed fields are supported.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class SearchContactsBindingImpl extends TarsContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten ids take slots 1 to 10, and slot 0 is kept for the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topSearch, 1);
    sViewsWithIds.put(R.id.searchIcon, 2);
    sViewsWithIds.put(R.id.editSearchText, 3);
    sViewsWithIds.put(R.id.ClearSearchText, 4);
    sViewsWithIds.put(R.id.editUnderLine, 5);
    sViewsWithIds.put(R.id.marginLayout, 6);
    sViewsWithIds.put(R.id.contactRecyclerView, 7);
    sViewsWithIds.put(R.id.emptyContact, 8);
    sViewsWithIds.put(R.id.searchResultNon, 9);
    sViewsWithIds.put(R.id.addBtnLayout, 10);
  }

  // views
  private final RelativeLayout rootLayout;

  public SearchContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 covers slots 0 to 10. Adding an id means raising this count to the new highest slot plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SearchContactsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent constructor, not slot numbers: ClearSearchText (4), addBtnLayout
    // (10), contactRecyclerView (7), editSearchText (3), editUnderLine (5), emptyContact (8),
    // marginLayout (6), searchIcon (2), searchResultNon (9), topSearch (1). Swapping same-typed
    // slots such as 8 and 9 would compile but bind the wrong text views.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (Button) bindings[10]
        , (RecyclerView) bindings[7]
        , (EditText) bindings[3]
        , (View) bindings[5]
        , (TextView) bindings[8]
        , (View) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[1]
        );
    // The root is held privately. Its inflate-time tag is cleared before setRootTag tags it with
    // this binding.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind means the scheduled pass finds work pending.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * @return true if an update for this binding is pending.
   */
  @Override
  public boolean hasPendingBindings() {
    // Any value other than 0 counts as pending, including the initial -1 before the constructor's
    // invalidateAll.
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
    // Clearing the flag completes the pass, because no values are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Always false; the layout has no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields exist, so this never requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
