/*
 * Keeps an included join-date child binding in step with this binding's own dirty state.
 * invalidateAll marks both this binding and the child. executeBindings clears this binding's word
 * and then runs the child. hasPendingBindings is true if either one still has work. The child must
 * be registered as contained in the constructor before these calls take effect on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galtanor.vas.R;

/**
 * Binding for SolritoPremiumBinding: root in slot 0, included join date binding in slot 1, move
 * button in slot 2.
 */
public class SolritoPremiumBindingImpl extends SolritoPremiumBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIds;

    static {
        // The first argument is the slot of the view that contains the include. The include name,
        // the slot the child binding fills and its layout resource follow.
        includes.setIncludes(0, new String[]{"layout_join_date"}, new int[]{1}, new int[]{R.layout.layout_join_date});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.move_button, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public SolritoPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the join date child and the move button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SolritoPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 declares one local field slot, so invalidateAll uses 2, which is 1 << 1, as
        // the all-dirty bit.
        super(bindingComponent, root, 1
                , (JoinDateBinding) bindings[1],
                (Button) bindings[2]);
        // Registers joinDate as a child, so its rebinds are driven through this binding.
        setContainedBinding(this.joinDate);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs right after this binding's word is cleared, in the same pass.
        executeBindingsOn(joinDate);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside this binding's lock, because it guards its own state.
        if (joinDate.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the child as well means both are rebuilt on the pass requested next.
        joinDate.invalidateAll();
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
