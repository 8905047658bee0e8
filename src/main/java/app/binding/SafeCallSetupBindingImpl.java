/*
 * Maps the fragment_setting_smart_call_pick view tree into FragmentDorleTixBinding fields,
 * including a nested JoinDateBinding for an included layout_join_date. sIncludes tells mapBindings
 * that the root contains that include and that its binding goes to slot 1. sViewsWithIds places
 * ten more views in slots 2 to 11. The nested binding is kept in step: invalidateAll also
 * invalidates it, hasPendingBindings also asks it, and executeBindings runs it after clearing this
 * binding's own flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for fragment_setting_smart_call_pick.
 */
public class SafeCallSetupBindingImpl extends FragmentDorleTixBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the slot count given to mapBindings: the root, the include and ten id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Read as: view slot 0, the root, holds an include tagged layout_join_date, whose binding
        // goes to slot 1 and whose layout is layout_join_date.
        sIncludes.setIncludes(0, new String[] {"layout_join_date"}, new int[] {1}, new int[] {R.layout.layout_join_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.defalut_msg, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.empty_scroll, 7);
        sViewsWithIds.put(R.id.empty_text1, 8);
        sViewsWithIds.put(R.id.empty_text, 9);
        sViewsWithIds.put(R.id.pick_recycler_view, 10);
        sViewsWithIds.put(R.id.status_text, 11);
    }

    // views
    private final android.view.View mboundView0;

    public SafeCallSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SafeCallSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding counts as one local field. joinDate is
        // passed late because the arguments follow the superclass constructor, not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (JoinDateBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Links joinDate to this binding so that its rebind requests are routed through this one.
        setContainedBinding(this.joinDate);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of this screen also redraws the included
        // layout.
        joinDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding is dirty.
        if (joinDate.hasPendingBindings()) {
            return true;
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
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // flag is cleared.
        executeBindingsOn(joinDate);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
