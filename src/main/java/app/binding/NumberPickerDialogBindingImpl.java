/*
 * Builds a NumberPickerDialogBinding from an inflated dialog_fragment_tars_num_picker tree. The
 * static table assigns the confirm, down, picker and up views slots 1 to 4 of the mapBindings
 * array. The private constructor casts those slots, in the superclass argument order, into its
 * fields and keeps the root from slot 0. The layout has no variables, so the binding cycle only
 * toggles a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for dialog_fragment_tars_num_picker.
 */
public class NumberPickerDialogBindingImpl extends NumberPickerDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.down_button, 2);
        // Slot 3 is cast to the app's NumberPicker class, so the view with this id must be of that
        // type.
        sViewsWithIds.put(R.id.number_picker, 3);
        sViewsWithIds.put(R.id.up_button, 4);
    }

    // views
    private final android.view.View mboundView0;

    public NumberPickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NumberPickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.evdeto.vas.ui.widget.NumberPicker) bindings[3]
            , (android.widget.ImageButton) bindings[4]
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
            // Overwrites the flags rather than ORing them, since this binding has only one state
            // to mark.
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
        // No variables exist, so none is accepted.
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
