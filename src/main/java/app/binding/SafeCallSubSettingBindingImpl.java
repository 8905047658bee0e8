/*
 * Builds the sub-setting binding from an inflated view tree and performs no data binding: with no
 * variables or includes, executeBindings only clears the dirty flag. mapBindings fills eight
 * slots, the root LinearLayout at 0 and seven views found by id at 1 to 7, which the private
 * constructor hands to the base by index.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class SafeCallSubSettingBindingImpl extends SafeCallSubSettingBinding  {

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SafeCallSubSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The static maps are declared further down, but static initialization completes before
        // any instance is built, so they are set by the time this runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the two rows: 1 to 3 hold the outCall title, number and switch, and 4 to 7
        // the auto layout, title, number and switch.
        sViewsWithIds.put(R.id.outCallTitle, 1);
        sViewsWithIds.put(R.id.outCallNumber, 2);
        sViewsWithIds.put(R.id.outCallSwitch, 3);
        sViewsWithIds.put(R.id.autoLayout, 4);
        sViewsWithIds.put(R.id.autoTitle, 5);
        sViewsWithIds.put(R.id.autoNumber, 6);
        sViewsWithIds.put(R.id.autoSwitch, 7);
    }
    private SafeCallSubSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters come in a different order from the slots, e.g. autoLayout is slot 4 but
        // the first view argument, so match casts by index, not position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (SwitchCompat) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // Assigning 1 marks a pass as pending; only zero versus non-zero is ever checked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
