/*
 * Fills the SpamArsSettingBinding fields from an inflated view tree and runs the data binding
 * dirty-flag cycle, though the layout declares no variables. The static table maps each view id to
 * a slot; mapBindings walks the tree once and puts each matching view in that slot, with the root
 * in slot 0. The constructor then casts slot by slot into the parent's fields and marks everything
 * dirty, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for fragment_spam_ars_setting.
 */
public class SpamArsSettingBindingImpl extends SpamArsSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: change_button goes to slot
        // 6, so bindings[6] is cast to Button and becomes changeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_030, 1);
        sViewsWithIds.put(R.id.box_050, 2);
        sViewsWithIds.put(R.id.box_060, 3);
        sViewsWithIds.put(R.id.box_070, 4);
        sViewsWithIds.put(R.id.box_080, 5);
        sViewsWithIds.put(R.id.change_button, 6);
        sViewsWithIds.put(R.id.list_view, 7);
        sViewsWithIds.put(R.id.no_data_text, 8);
    }

    // views
    private final android.view.View mboundView0;

    public SpamArsSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root in slot 0 plus the eight ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SpamArsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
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
            // Bit 0 is the only flag; setting it and calling requestRebind schedules
            // executeBindings.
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
        // No variables exist, so every id is refused and false returned.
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
