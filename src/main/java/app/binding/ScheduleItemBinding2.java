/*
 * Concrete binding for ScheduleItemBinding over a five-slot view array. Slot 0 is the root
 * ConstraintLayout. The modify button, start date, end date and time text follow as slots 1 to 4,
 * found by id. Unlike its siblings, the class declares no root field of its own and clears the tag
 * on an inherited one. A locked dirty word, set by invalidateAll and cleared by executeBindings,
 * drives hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtanor.vas.R;

public class ScheduleItemBinding2 extends ScheduleItemBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps ids to slots 1 to 4 and leaves slot 0 for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.schedule_modify, 1);
        viewIds.put(R.id.start_date, 2);
        viewIds.put(R.id.end_date, 3);
        viewIds.put(R.id.time_text, 4);
    }


    /**
     * Starting at -1 means pending. The constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;

    public ScheduleItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ScheduleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes up first. The rest follow the base order: end date is slot 3, modify button
        // is slot 1, start date is slot 2 and time text is slot 4.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (ImageButton) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // rootLayout is inherited from ScheduleItemBinding rather than declared in this class.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, since nothing is bound to the views.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
