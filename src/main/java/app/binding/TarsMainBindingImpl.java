/*
 * Concrete binding for TarsMainBinding over a 47-slot view array. Slots 0 to 5 are containers with
 * no id entry. Slots 6 to 9 and 13 to 46 are found by id, and slots 10 to 12 hold the three
 * included child bindings. The private constructor passes the slots to the base class in that
 * class's parameter order, registers the children as contained and clears the container tags.
 * invalidateAll, executeBindings and hasPendingBindings act on this binding's dirty word and then
 * on each child, so the binding counts as pending while any child still has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.galtanor.vas.R.id;
import com.galtanor.vas.R.layout;

public class TarsMainBindingImpl extends TarsMainBinding {

    /**
     * Each setIncludes call names the slot of the containing view, the include tag, the slot the
     * child binding fills and its layout resource. The join date inside slot 0 goes to slot 10.
     * The two greeting items inside slots 2 and 3 go to slots 11 and 12.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(47);
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"layout_join_date"}, new int[]{10}, new int[]{layout.layout_join_date});
        includes.setIncludes(2, new String[]{"item_greeting_message"}, new int[]{11}, new int[]{R.layout.item_greeting_message});
        includes.setIncludes(3, new String[]{"item_greeting_message"}, new int[]{12}, new int[]{R.layout.item_greeting_message});
        // Ids map to slots 6 to 9 and 13 to 46. Slots 0 to 5 and the include slots 10 to 12 have
        // no entry here.
        viewIds = new SparseIntArray();
        viewIds.put(id.dial_section_divider, 6);
        viewIds.put(id.connection_section_divider, 7);
        viewIds.put(id.schedule_section_divider, 8);
        viewIds.put(id.mms_section_divider, 9);
        viewIds.put(id.main_layout, 13);
        viewIds.put(id.greeting_voice, 14);
        viewIds.put(id.male_btn, 15);
        viewIds.put(id.female_btn, 16);
        viewIds.put(id.voice_section_line, 17);
        viewIds.put(id.ars_greeting, 18);
        viewIds.put(id.greeting_add_layout, 19);
        viewIds.put(id.greeting_add_more, 20);
        viewIds.put(id.greeting_more_text, 21);
        viewIds.put(id.greeting_section_line, 22);
        viewIds.put(id.ars_dial, 23);
        viewIds.put(id.dial_recycler_view, 24);
        viewIds.put(id.dial_add_more, 25);
        viewIds.put(id.dial_more_text, 26);
        viewIds.put(id.setting_preview, 27);
        viewIds.put(id.connection_layout, 28);
        viewIds.put(id.connection_way, 29);
        viewIds.put(id.option_type, 30);
        viewIds.put(id.setting_option_number_layout, 31);
        viewIds.put(id.number_section_line, 32);
        viewIds.put(id.number_text, 33);
        viewIds.put(id.option_number_add_btn, 34);
        viewIds.put(id.barrier, 35);
        viewIds.put(id.schedule_layout, 36);
        viewIds.put(id.always_on, 37);
        viewIds.put(id.always_on_switch, 38);
        viewIds.put(id.always_section_line, 39);
        viewIds.put(id.schedule_setting, 40);
        viewIds.put(id.schedule_recycler_view, 41);
        viewIds.put(id.schedule_add_more, 42);
        viewIds.put(id.schedule_more_text, 43);
        viewIds.put(id.receive_mms, 44);
        viewIds.put(id.receive_mms_switch, 45);
        viewIds.put(id.save_button, 46);
    }

    private final LinearLayout rootLayout;
    /**
     * Slot 1 is held only so its tag can be cleared. The base class does not expose it.
     */
    private final RelativeLayout relativeLayout;

    private long dirtyFlags = -1;

    public TarsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 47 must match the highest slot used, 46, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includes, viewIds));
    }

    private TarsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 declares three local field slots, which matches the all-dirty value 8 (1 <<
        // 3) in invalidateAll. Each cast must line up with the base parameter at the same
        // position; a mismatched view class throws ClassCastException here. For example, the 16th
        // argument, greetingAddLayout, is slot 19, and the 25th, joinDate, is slot 10.
        super(bindingComponent, root, 3
                , (TextView) bindings[37],
                (SwitchCompat) bindings[38],
                (View) bindings[39],
                (TextView) bindings[23],
                (TextView) bindings[18],
                (Barrier) bindings[35],
                (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[28],
                (View) bindings[7],
                (TextView) bindings[29],
                (ImageButton) bindings[25],
                (TextView) bindings[26],
                (RecyclerView) bindings[24],
                (View) bindings[6],
                (RadioButton) bindings[16],
                (ConstraintLayout) bindings[19],
                (ImageButton) bindings[20],
                (PlayGreetingBinding) bindings[11],
                (PlayGreetingBinding) bindings[12],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[3],
                (View) bindings[22],
                (TextView) bindings[14],
                (JoinDateBinding) bindings[10],
                (ConstraintLayout) bindings[13],
                (RadioButton) bindings[15],
                (ConstraintLayout) bindings[5],
                (View) bindings[9],
                (View) bindings[32],
                (TextView) bindings[33],
                (Button) bindings[34],
                (Spinner) bindings[30],
                (TextView) bindings[44],
                (SwitchCompat) bindings[45],
                (Button) bindings[46],
                (ImageButton) bindings[42],
                (ConstraintLayout) bindings[36],
                (TextView) bindings[43],
                (RecyclerView) bindings[41],
                (View) bindings[8],
                (TextView) bindings[40],
                (ConstraintLayout) bindings[31],
                (Button) bindings[27],
                (View) bindings[17]);
        // The containers in slots 4, 2, 3 and 5 are reached through base fields. Their tags are
        // cleared here and below once the views are held.
        this.dialLayout.setTag(null);
        // Both greeting items and the join date are registered as children, so their rebinds run
        // through this binding.
        setContainedBinding(this.greetingMessageOne);
        setContainedBinding(this.greetingMessageTwo);
        this.greetingTextLayout.setTag(null);
        this.greetingImageLayout.setTag(null);
        setContainedBinding(this.joinDate);
        // The base class does not store slots 0 and 1, so they are read from the array here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.mmsImageLayout.setTag(null);
        setRootTag(root);
        // Runs after every field and child is set up, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children run in a fixed order, the join date and then the two greeting items, after this
        // binding's word is cleared.
        executeBindingsOn(joinDate);
        executeBindingsOn(greetingMessageOne);
        executeBindingsOn(greetingMessageTwo);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child with work. Their order does not change the result.
        if (joinDate.hasPendingBindings()) {
            return true;
        }
        if (greetingMessageOne.hasPendingBindings()) {
            return true;
        }
        if (greetingMessageTwo.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 is 1 << 3, the bit above the three local field slots. Each child is also
            // invalidated before the rebind is requested.
            dirtyFlags = 8;
        }
        joinDate.invalidateAll();
        greetingMessageOne.invalidateAll();
        greetingMessageTwo.invalidateAll();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so setting a variable has no effect on these views.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
