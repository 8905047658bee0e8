/*
 * Builds FragmentTarsOnOffBinding from the inflated tree, including the join-date layout as a
 * child binding, and keeps the child in step with this one. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to the header. Invalidating, checking or running this binding
 * therefore also invalidates, checks or runs the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for fragment_tars_on_off.
 */
public class FragmentTarsOnOffBindingImpl extends FragmentTarsOnOffBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots in all. The include sits under the root (index 0) and takes slot 1, so the ids
        // start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_join_date"}, new int[] {1}, new int[] {R.layout.layout_join_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ars_button, 2);
        sViewsWithIds.put(R.id.number_text, 3);
        sViewsWithIds.put(R.id.timeline_button, 4);
        sViewsWithIds.put(R.id.toggle, 5);
    }

    // views
    private final android.view.View mboundView0;

    public FragmentTarsOnOffBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTarsOnOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (JoinDateBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.CompoundButton) bindings[5]
            );
        // Registers header as a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit here. No method in this class assigns any other bit.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the header is dirty, for example after
        // header.invalidateAll() is called on its own.
        if (header.hasPendingBindings()) {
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
        // Runs the header's bindings after this binding's flag is cleared, so a full pass leaves
        // both clean.
        executeBindingsOn(header);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
