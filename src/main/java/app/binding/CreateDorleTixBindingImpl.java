/*
 * Binds the five id-bearing views of the fragment_create_smart_call_pick layout to the fields of
 * CreateDorleTixBinding and keeps the data-binding dirty flag. The public constructor walks the
 * inflated tree once with mapBindings. The private constructor casts each slot to its view type,
 * hands the views to the parent, tags the root and marks everything dirty. No variable id is
 * accepted, so setVariable, onFieldChange and executeBindings have nothing to bind, and a rebind
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for fragment_create_smart_call_pick.
 */
public class CreateDorleTixBindingImpl extends CreateDorleTixBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take slots 1 to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.best_main_title, 1);
        sViewsWithIds.put(R.id.best_pick_layout, 2);
        sViewsWithIds.put(R.id.best_sub_title, 3);
        sViewsWithIds.put(R.id.main_title, 4);
        sViewsWithIds.put(R.id.service_list, 5);
    }

    // views
    private final android.view.View mboundView0;

    public CreateDorleTixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array size: the root plus five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreateDorleTixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit this class uses, and it stands for rebinding everything.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
