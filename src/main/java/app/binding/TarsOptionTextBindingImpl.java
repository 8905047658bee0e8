/*
 * Fills an IncludeTarsOptionTextBinding from the include_tars_option_text view tree and runs the
 * empty dirty-flag cycle of a layout without variables. mapBindings walks the tree once, placing
 * each view whose id appears in the table into its numbered slot and the root into slot 0. Unlike
 * the other implementations here, the root itself is passed up as a FrameLayout field instead of
 * being kept in a private field. invalidateAll marks the binding dirty and executeBindings clears
 * the flag without binding anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for include_tars_option_text.
 */
public class TarsOptionTextBindingImpl extends IncludeTarsOptionTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Lite dial screen looks up the same layout's views by these ids, so both screens share one set.
        sViewsWithIds.put(R.id.attached_image, 1);
        sViewsWithIds.put(R.id.btn_camera, 2);
        sViewsWithIds.put(R.id.btn_delete_image, 3);
        sViewsWithIds.put(R.id.btn_gallery, 4);
        sViewsWithIds.put(R.id.empty_image_notice, 5);
        sViewsWithIds.put(R.id.tars_lite_edit_text_guide, 6);
        sViewsWithIds.put(R.id.text_message_bytes, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.textView11, 9);
    }

    public TarsOptionTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TarsOptionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order: textView11 is slot 9, so bindings[9] is cast to
        // TextView and passed last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so the runtime can find it again from
        // that view.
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

    /**
     * Only resets the flag, so hasPendingBindings turns false once the scheduled pass has run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
