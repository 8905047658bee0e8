/*
 * Shows one number string in numberText and forwards a tap on the whole row to the
 * StringItemListener along with that string. setItem and setClickHandler store their value, set a
 * dirty bit and request a rebind. executeBindings then applies only what the bits say has changed.
 * The row root acts as its own click listener, installed on each full invalidate, and reads the
 * current handler and item at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.StringItemListener;
import com.galtanor.vas.BR;
import com.galtanor.vas.R;

/**
 * Binding implementation for item_safe_call_issue_number_list: shows item and reports a click on
 * the row to clickHandler.
 */
public class ItemSafeCallIssueNumberListBindingImpl extends ItemSafeCallIssueNumberListBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_text, 1);
    }

    // views
    private final View mboundView0;

    public ItemSafeCallIssueNumberListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSafeCallIssueNumberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 means the item changed, 0x2 means the handler changed and 0x4 means
            // a full invalidate.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // A value that is not a String throws ClassCastException here. Unknown ids return
            // false, so the caller knows the variable was not taken.
            case BR.item:
                setItem((String) variable);
                return true;
            case BR.clickHandler:
                setClickHandler((StringItemListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setItem(String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(StringItemListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 covers an item change or a full invalidate. After setItem alone the flags are 0x1,
        // and 0x1 & 0x5 = 1, so the text updates.
        if ((dirtyFlags & 0x5L) != 0) {
            numberText.setText(mItem);
        }
        // Only a full invalidate installs the listener. A later setClickHandler leaves the flags
        // at 0x2, which matches neither mask, and no view needs to change because onClick looks up
        // mClickHandler itself.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView0.setOnClickListener(this);
        }
    }

    /**
     * A click with no handler set does nothing.
     */
    @Override
    public void onClick(View view) {
        // Read once into a local, so the null check and the call use the same handler. The item
        // passed is whatever mItem holds at click time, which is null if setItem was never called.
        StringItemListener clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onItemSelected(mItem);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
