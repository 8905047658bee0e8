/*
 * Concrete binding for TermJoinServiceBinding. The public constructor maps a root LinearLayout and
 * six views found by id into a seven-slot array. The private constructor passes slots 1 to 6 to
 * the base class in that class's parameter order. A dirty word under the instance lock ties the
 * three binding methods together: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class TermJoinServiceBindingImpl extends TermJoinServiceBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the root and needs no id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.itemSectionDivider, 1);
        viewIds.put(R.id.clickLayout, 2);
        viewIds.put(R.id.checkbox, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.dial_section_line, 5);
        viewIds.put(R.id.subListView, 6);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public TermJoinServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private TermJoinServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, not slot order: checkBox is slot 3, clickLayout is slot
        // 2, itemSectionDivider is slot 1, dialSectionLine is slot 5, subListView is slot 6 and
        // title is slot 4.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3],
                (LinearLayout) bindings[2],
                (View) bindings[1],
                (View) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root is held. setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only zeroes the word. hasPendingBindings then returns
            // false until the next invalidateAll.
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
            // The value 1 is 1 << 0. No local fields are declared (count 0 in the constructor), so
            // this lowest bit is the all-dirty mark.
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
    // Change reports are always answered with false, so no rebind starts from here.
    return false;
  }
}
