/*
 * Binds the inflated dial setting layout to the fields of LiteDialSettingBinding and tracks
 * whether a binding pass is still due. The public constructor walks the view tree into a 13-slot
 * array, and the private constructor casts those slots into the base class fields. One dirty word
 * links the three binding methods: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports whether it is still non-zero. No variables or
 * observable fields are handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class ArsDialSettingBinding extends LiteDialSettingBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots 2 to 12. Slots 0 and 1 have no entry here, so mapBindings fills
     * them without an id lookup.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.dial_setting_container, 2);
        viewIds.put(R.id.btn_preview, 3);
        viewIds.put(R.id.ars_message, 4);
        viewIds.put(R.id.dial_chooser, 5);
        viewIds.put(R.id.dial_list, 6);
        viewIds.put(R.id.dial_no, 7);
        viewIds.put(R.id.edit_message, 8);
        viewIds.put(R.id.dial_msg_underline, 9);
        viewIds.put(R.id.dial_msg_bytes, 10);
        viewIds.put(R.id.option_type, 11);
        viewIds.put(R.id.save_button, 12);
    }

    private final LinearLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the start. Any non-zero
     * value means a pass is waiting.
     */
    private long dirtyFlags = -1;

    public ArsDialSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The views must exist before the superclass constructor runs, so mapBindings is evaluated
        // inside the this(...) call and its array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private ArsDialSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4],
                (Button) bindings[3],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[10],
                (View) bindings[9],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[2],
                (EditText) bindings[8],
                (Spinner) bindings[11],
                (Button) bindings[12],
                (LinearLayout) bindings[1]);
        // Slot 0 is the root LinearLayout. The base class does not store it, so it is read from
        // the array here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // buttonLayout is the base class field built from slot 1. Its tag and the root's tag are
        // cleared once the views are held.
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only resets the word to zero.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
