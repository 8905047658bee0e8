/*
 * Binds a schedule screen with two sections. The change section has a time range, weekday
 * checkboxes and a change button; the remove section has a date and time range and a delete
 * button. mapBindings fills a 28-slot array from the id table, and the constructor hands 27 of
 * those views to TarsScheduleSettingBinding and keeps the root. No variables are declared, so
 * every binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public class ScheduleEditBindingImpl extends TarsScheduleSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 27; slot 0 is the root, which is why mapBindings is
     * asked for 28 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.schedule_change_holder, 1);
        sViewsWithIds.put(R.id.schedule_change_label, 2);
        sViewsWithIds.put(R.id.schedule_change_start_time, 3);
        sViewsWithIds.put(R.id.schedule_change_hyphen, 4);
        sViewsWithIds.put(R.id.schedule_change_end_time, 5);
        sViewsWithIds.put(R.id.check_content, 6);
        sViewsWithIds.put(R.id.schedule_change_divider, 7);
        sViewsWithIds.put(R.id.schedule_change_day_of_week_label, 8);
        sViewsWithIds.put(R.id.schedule_change_day_of_week_holder, 9);
        // The weekday checkboxes take slots 10 to 16, Monday through Sunday.
        sViewsWithIds.put(R.id.day_of_week_mon, 10);
        sViewsWithIds.put(R.id.day_of_week_tue, 11);
        sViewsWithIds.put(R.id.day_of_week_wed, 12);
        sViewsWithIds.put(R.id.day_of_week_thu, 13);
        sViewsWithIds.put(R.id.day_of_week_fri, 14);
        sViewsWithIds.put(R.id.day_of_week_sat, 15);
        sViewsWithIds.put(R.id.day_of_week_sun, 16);
        sViewsWithIds.put(R.id.schedule_change_layout, 17);
        sViewsWithIds.put(R.id.btn_change, 18);
        sViewsWithIds.put(R.id.schedule_remove_holder, 19);
        sViewsWithIds.put(R.id.schedule_remove_description, 20);
        sViewsWithIds.put(R.id.schedule_start_date, 21);
        sViewsWithIds.put(R.id.schedule_end_date, 22);
        sViewsWithIds.put(R.id.schedule_start_time, 23);
        sViewsWithIds.put(R.id.schedule_remove_hyphen, 24);
        sViewsWithIds.put(R.id.schedule_end_time, 25);
        sViewsWithIds.put(R.id.schedule_delete_layout, 26);
        sViewsWithIds.put(R.id.btn_delete, 27);
    }
    // views
    private final ConstraintLayout mRoot;

    public ScheduleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ScheduleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of the view ids, not slot order: btn_change (slot
        // 18), btn_delete (27), check_content (6), then the weekdays Fri, Mon, Sat, Sun, Thu, Tue,
        // Wed (slots 14, 10, 15, 16, 13, 11, 12). A new view needs both a table entry and a cast
        // at its matching position here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root view. After its layout tag is cleared, setRootTag stores this binding
        // on it so the binding can be found again from that view.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // Bit 1 only marks the binding as pending; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to any view; the pass only resets the flags so that hasPendingBindings
        // turns false.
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
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
