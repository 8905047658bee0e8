/*
 * Maps a number-setting layout into typed views and does no data binding of its own: with no
 * variables, includes or listeners, executeBindings only clears the dirty flag. The nine-slot
 * array from mapBindings is unpacked by index into the base constructor, and slot 0, the root
 * LinearLayout, is kept here. Every access to the flag word holds the object's lock, since
 * invalidateAll may be called from a thread other than the one running the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class SafeCallNumberBindingImpl extends SafeCallNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads, e.g. numberInput lands
        // in slot 5 and becomes inputNumber, and numberChange in slot 6 becomes changeButton, so
        // field names differ from view ids.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.radioNormal, 2);
        sViewsWithIds.put(R.id.radioParking, 3);
        sViewsWithIds.put(R.id.radioDeal, 4);
        sViewsWithIds.put(R.id.numberInput, 5);
        sViewsWithIds.put(R.id.numberChange, 6);
        sViewsWithIds.put(R.id.emptyList, 7);
        sViewsWithIds.put(R.id.numberList, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SafeCallNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SafeCallNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (Button) bindings[6]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[8]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a mapping tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flag makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * No variables exist, so every id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
