/*
 * Concrete binding for the same layout. It maps the inflated tree into a seven-slot array, hands
 * the named views to the base class and keeps the root and inner container itself. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class FragmentRecommendDorleTixBindingImpl extends FragmentRecommendDorleTixBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed id its slot in the bindings array, from 2 to 6. Slots 0 and 1 are filled
     * by views not listed here, read back below as the root and the container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_divider, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.recommendList, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout scrollContainer;

    public FragmentRecommendDorleTixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, covering slots 0 through 6, the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendDorleTixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base parameter order: description is slot 5, list 6, scroll view
        // 3, divider 2 and title 4. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags were only needed to find these views during mapping; clearing them leaves the
        // views untagged.
        this.rootLayout.setTag(null);
        this.scrollContainer = (LinearLayout) bindings[1];
        this.scrollContainer.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Runs last, once every view field is set, so the first pass starts with a pending rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written into the views; clearing the flags is the whole bind step.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variables: false tells the caller the id was not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }
}
