/*
 * Maps an inflated item_greeting_message tree into the six PlayGreetingBinding fields. The id
 * table gives the file hint, file layout, file name, play button, greeting text and profile image
 * slots 1 to 6 in that order, with slot 0 holding the root. This order matches the cast order in
 * the private constructor. No values are bound, so the binding cycle only sets and clears a dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding implementation for item_greeting_message.
 */
public class PlayGreetingBindingImpl extends PlayGreetingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_hint, 1);
        sViewsWithIds.put(R.id.file_layout, 2);
        sViewsWithIds.put(R.id.file_name_text, 3);
        sViewsWithIds.put(R.id.file_play_button, 4);
        sViewsWithIds.put(R.id.greeting_text, 5);
        // Adding a view needs a new slot here, a larger count for mapBindings and a new cast in
        // the super call.
        sViewsWithIds.put(R.id.profile_image, 6);
    }

    // views
    private final android.view.View mboundView0;

    public PlayGreetingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayGreetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the root tag after mapping, then calling setRootTag, lets the library find this
        // binding from the root view.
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
            // There are no expressions, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
