/*
 * Concrete binding for the confirm screen. It maps the root and six views with ids into slots and
 * hands the child views to the base class in slot order. It tracks a single dirty bit, since the
 * layout has no variables or observable fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for fragment_confirm_smart_call_pick.
 */
public class ConfirmDorleTixBindingImpl extends ConfirmDorleTixBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in. Slot 0 is kept for the root, so the ids
        // start at 1 and must stay in line with the casts in the constructor.
        sViewsWithIds.put(R.id.benefit_cost, 1);
        sViewsWithIds.put(R.id.close_list, 2);
        sViewsWithIds.put(R.id.result_cost, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.service_list, 5);
        sViewsWithIds.put(R.id.totalCost, 6);
    }

    // views
    private final android.view.View mboundView0;

    public ConfirmDorleTixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConfirmDorleTixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are cast in the order of the base constructor's parameters; reordering the
        // table above would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's layout tag now that the view is mapped; setRootTag then ties the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because the only request possible is a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the dirty
            // flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
