/*
 * Concrete binding for the same layout. It maps the inflated tree into four slots, passes the
 * underline, list and button to the base class and keeps the root RelativeLayout. Nothing is bound
 * to data, so the single dirty bit only tracks a pending rebind that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class FragmentTarsMigrationBindingImpl extends FragmentTarsMigrationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots: underline 1, list 2, button 3. Slot 0 holds the root, read back below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_underline, 1);
        sViewsWithIds.put(R.id.infoRecyclerView, 2);
        sViewsWithIds.put(R.id.save_button, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public FragmentTarsMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size, covering slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTarsMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: underline 1, list 2, button 3.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the first pass starts with a pending rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings hasn't run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the bind step only resets the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are accepted; false means the id was not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change leads to a rebind.
    return false;
  }
}
