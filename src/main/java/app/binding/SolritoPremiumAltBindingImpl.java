/*
 * Builds a FindFriendBinding from a layout that contains an included layout_join_date child in
 * slot 1 and a move button in slot 2. The child binding, reached through the inherited contentView
 * field, is registered as contained. Each invalidate, execute and pending check on this binding is
 * then forwarded to the child, so the parent's state covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galtanor.vas.R;

public class SolritoPremiumAltBindingImpl extends FindFriendBinding {

    /**
     * The array has three slots. setIncludes(0, ...) places the include inside the slot-0 root,
     * and its binding lands in slot 1, inflated from R.layout.layout_join_date.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"layout_join_date"}, new int[]{1}, new int[]{R.layout.layout_join_date});
        viewIds = new SparseIntArray();
        // Only the move button is looked up by id, and it goes to slot 2.
        viewIds.put(R.id.move_button, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public SolritoPremiumAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SolritoPremiumAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one local field slot, which is why invalidateAll uses 2 as its
        // all-dirty mark.
        super(bindingComponent, root, 1
                , (JoinDateBinding) bindings[1],
                (Button) bindings[2]);
        // contentView is an inherited field. Registering it as contained ties its rebinding to
        // this parent.
        setContainedBinding(this.contentView);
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
        // The child's pending work runs in the same pass, after this binding's word is cleared.
        executeBindingsOn(contentView);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside this binding's lock. The parent counts as pending if its own word or the
        // child reports work.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is 1 << 1, one bit above the single local field slot. The child is also
            // invalidated, so both take part in the next pass.
            dirtyFlags = 2;
        }
        contentView.invalidateAll();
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
