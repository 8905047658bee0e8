/*
 * Concrete binding for PackServiceListBinding. The public constructor maps the root and six views
 * found by id into a seven-slot array. The private constructor passes slots 1 to 6 to the base
 * class in that class's parameter order. A dirty word, guarded by the instance lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtanor.vas.R;

public class PackServiceListBindingImpl extends PackServiceListBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the root, so it needs no id entry.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.titleLayout, 1);
        viewIds.put(R.id.serviceTitle, 2);
        viewIds.put(R.id.tag, 3);
        viewIds.put(R.id.description, 4);
        viewIds.put(R.id.servicePrice, 5);
        viewIds.put(R.id.edit_underline, 6);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public PackServiceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private PackServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, description
        // is slot 4, editUnderline is slot 6, servicePrice is slot 5, serviceTitle is slot 2, tag
        // is slot 3 and titleLayout is slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[4],
                (View) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the root is held. setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No binding expressions exist, so a pass only sets the word to zero.
            // hasPendingBindings then stays false until the next invalidateAll.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is 1 << 0. With zero local fields passed up, this lowest bit serves as
            // the all-dirty mark.
            dirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
