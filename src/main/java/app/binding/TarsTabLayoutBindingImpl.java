/*
 * Builds a tab screen's binding from an inflated tree of nine slots: slot 0 is the root
 * LinearLayout, slot 1 an included layout_join_date binding, and slots 2 to 8 views found by id,
 * handed by index to the TarsTabLayoutBinding constructor. It binds no variables, so
 * executeBindings only clears its flag and runs the nested noticeBinding; invalidateAll and
 * hasPendingBindings cover both this binding and that nested one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;

public class TarsTabLayoutBindingImpl extends TarsTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly in the root, slot 0, and fills index 1, which reaches the base
        // as a JoinDateBinding.
        sIncludes.setIncludes(
            0, new String[] {"layout_join_date"}, new int[] {1}, new int[] {R.layout.layout_join_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.number, 3);
        // modifyButton and deleteButton are cast to ImageView in slots 4 and 5, not Button.
        sViewsWithIds.put(R.id.modifyButton, 4);
        sViewsWithIds.put(R.id.deleteButton, 5);
        sViewsWithIds.put(R.id.tabMainLayout, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TarsTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TarsTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 5 and the third slot 4, so arguments follow parameter
        // order, not slot order; the local field count 1 triggers nothing because onFieldChange
        // returns false.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (JoinDateBinding) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // noticeBinding is inherited from the base; registering it as contained routes its rebind
        // requests through this binding.
        setContainedBinding(noticeBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(noticeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noticeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pass as pending; the nested binding is invalidated
            // separately below.
            mDirtyFlags = 2L;
        }
        noticeBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * No variables are declared here, so every id is rejected.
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
