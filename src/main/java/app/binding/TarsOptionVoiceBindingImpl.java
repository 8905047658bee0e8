/*
 * Fills TarsOptionVoiceBinding from the include_tars_option_voice view tree using a three-entry id
 * table, keeping the root in a private field. The dirty-flag methods follow the data binding cycle
 * for a layout with no variables: construction marks it dirty and executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for include_tars_option_voice.
 */
public class TarsOptionVoiceBindingImpl extends TarsOptionVoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Lite dial screen looks up the same layout's views by these ids, so both screens share one set.
        sViewsWithIds.put(R.id.voice_message_bytes, 1);
        sViewsWithIds.put(R.id.tars_lite_edit_voice_guide, 2);
        sViewsWithIds.put(R.id.voice_message_preview, 3);
    }

    // views
    private final android.view.View mboundView0;

    public TarsOptionVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in 0, then the three ids in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TarsOptionVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, not by name: voice_message_bytes is slot 1 and becomes
        // messageBytes, tars_lite_edit_voice_guide is slot 2 and becomes messageEdit,
        // voice_message_preview is slot 3 and becomes saveButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setVariable refuses every id since the layout has none.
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
