/*
 * Concrete binding for the pack service row. It maps the inflated tree into eight slots and passes
 * every view, root included, to the base class in its parameter order. No data is bound, so the
 * single dirty bit only tracks a pending rebind that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class ItemPackServiceListBindingImpl extends ItemPackServiceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 7. Slot 0 is the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.serviceTitle, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.servicePrice, 6);
        sViewsWithIds.put(R.id.edit_underline, 7);
    }

    public ItemPackServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPackServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order traced against the base parameters: checkbox 1, root 0, description 5, underline
        // 7, price 6, title 3, tag 4, title layout 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Uses the field set by the super call above, so it must come after that call; it clears
        // the root's mapping tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after the fields are set, so the first pass starts with a pending rebind.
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
