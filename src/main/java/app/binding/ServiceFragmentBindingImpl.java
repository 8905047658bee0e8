/*
 * Binds a screen with a toolbar, a service container, setting and next buttons, a join area, and
 * service count and total cost texts. mapBindings fills a nine-slot array from the id table, and
 * the constructor passes eight of those views to ActivitySmartCallPickBinding and keeps the root.
 * No variables are declared, so each binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class ServiceFragmentBindingImpl extends ActivitySmartCallPickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 come from this table and slot 0 is the root, giving the nine slots
        // mapBindings is asked for.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.service_container, 2);
        sViewsWithIds.put(R.id.settingButton, 3);
        sViewsWithIds.put(R.id.joinLayout, 4);
        sViewsWithIds.put(R.id.serviceCount, 5);
        sViewsWithIds.put(R.id.totalCost, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
        sViewsWithIds.put(R.id.icon_detail, 8);
    }
    // views
    private final RelativeLayout mRoot;

    public ServiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: icon_detail from slot 8
        // comes first and toolbar from slot 1 is seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expression is bound, so this only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
