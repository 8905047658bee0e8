/*
 * Fills DateScheduleItemBinding from an inflated item_tars_date_schedule tree and tracks whether a
 * rebind is pending. Unlike most rows here, the root is itself a named field: slot 0 is cast to
 * ConstraintLayout and stored as rootLayout, so no separate mboundView0 is kept. There is nothing
 * to bind, so a rebind clears the dirty flag and sets no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for item_tars_date_schedule.
 */
public class DateScheduleItemBindingImpl extends DateScheduleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 6 in this order. The private constructor's casts rely on the same
        // numbering, so changing one list means changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_tilde, 1);
        sViewsWithIds.put(R.id.end_date, 2);
        sViewsWithIds.put(R.id.end_time, 3);
        sViewsWithIds.put(R.id.schedule_modify, 4);
        sViewsWithIds.put(R.id.start_date, 5);
        sViewsWithIds.put(R.id.start_time, 6);
    }

    public DateScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DateScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag, then setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that invalidateAll and executeBindings use to write
        // them, so the check sees their latest value.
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
