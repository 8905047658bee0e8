/*
 * Binds a layout whose root holds an included join-date layout and the numberList RecyclerView.
 * The static tables tell mapBindings where to place each view, and the constructor hands those
 * views to SafeNumberListBinding. No variables are declared, so all rebind work is forwarded to
 * the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class NumberListFragmentBindingImpl extends SafeNumberListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includeLayoutNames = {"layout_join_date"};
        int[] includeLayouts = {R.layout.layout_join_date};
        // Registers layout_join_date as an include under the view in slot 0, the root, with its
        // binding stored in slot 1.
        sIncludes.setIncludes(0, includeLayoutNames, new int[]{1}, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberList, 2);
    }
    // views
    private final LinearLayout mRoot;

    public NumberListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NumberListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included JoinDateBinding and slot 2 the RecyclerView found by id.
        super(bindingComponent, root, 1
            , (JoinDateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the included binding to this one so that its rebind requests go through this
        // parent.
        this.setContainedBinding(this.layoutJoinDate);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so waiting for this binding to settle
        // means waiting for the child too.
        if (layoutJoinDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.layoutJoinDate.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this layout has no expressions of its own to
        // apply.
        ViewDataBinding.executeBindingsOn(this.layoutJoinDate);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
