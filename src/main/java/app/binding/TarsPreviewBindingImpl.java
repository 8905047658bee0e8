/*
 * Builds the preview binding from an inflated tree of 26 slots and drives its two nested greeting
 * bindings. It has no variables of its own, so executeBindings only clears its flag and then runs
 * both nested bindings, and invalidateAll and hasPendingBindings likewise cover this binding and
 * both nested ones. Slot 0 is the root LinearLayout and slot 1 a RelativeLayout kept here; slots 2
 * to 4 are tagged layouts, 7 and 8 the included greeting layouts, and 5, 6 and 9 to 25 are views
 * found by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class TarsPreviewBindingImpl extends TarsPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include inside slot 2 fills index 7, passed to the base as greetingArs; the include
        // inside slot 3 fills index 8, passed as greetingVoice; both use item_greeting_message.
        sIncludes.setIncludes(
            2, new String[] {"item_greeting_message"}, new int[] {7}, new int[] {R.layout.item_greeting_message});
        sIncludes.setIncludes(
            3, new String[] {"item_greeting_message"}, new int[] {8}, new int[] {R.layout.item_greeting_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dial_section_divider, 5);
        sViewsWithIds.put(R.id.connection_section_divider, 6);
        // main_layout maps to slot 9, which the base receives as its mainLayout parameter and
        // drops; the private mainLayout field here is a different view, slot 1.
        sViewsWithIds.put(R.id.main_layout, 9);
        sViewsWithIds.put(R.id.greeting_voice, 10);
        // greeting_voice in slot 10 reaches the base as greetingVoiceLabel, and
        // greeting_voice_text in slot 11 as greetingVoiceText.
        sViewsWithIds.put(R.id.greeting_voice_text, 11);
        sViewsWithIds.put(R.id.voice_section_line, 12);
        sViewsWithIds.put(R.id.ars_greeting, 13);
        sViewsWithIds.put(R.id.greeting_section_line, 14);
        sViewsWithIds.put(R.id.ars_dial, 15);
        sViewsWithIds.put(R.id.dial_recycler_view, 16);
        sViewsWithIds.put(R.id.connection_layout, 17);
        sViewsWithIds.put(R.id.connection_way, 18);
        sViewsWithIds.put(R.id.option_type, 19);
        sViewsWithIds.put(R.id.always_on_layout, 20);
        sViewsWithIds.put(R.id.always_on, 21);
        sViewsWithIds.put(R.id.always_on_switch, 22);
        sViewsWithIds.put(R.id.schedule_layout, 23);
        sViewsWithIds.put(R.id.schedule_setting, 24);
        sViewsWithIds.put(R.id.schedule_recycler_view, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mainLayout;

    public TarsPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TarsPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, but onFieldChange returns false, so no observed field
        // triggers a rebind.
        super(bindingComponent, root, 2
            , (TextView) bindings[21]
            , (RelativeLayout) bindings[20]
            , (SwitchCompat) bindings[22]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[17]
            , (View) bindings[6]
            , (TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (View) bindings[5]
            , (PlayGreetingBinding) bindings[7]
            , (PlayGreetingBinding) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (TextView) bindings[24]
            , (View) bindings[12]
            );
        this.contentLayout.setTag(null);
        // Registering both as contained makes their rebind requests go through this binding.
        setContainedBinding(greetingArs);
        setContainedBinding(greetingVoice);
        this.greetingVoiceLayout.setTag(null);
        this.optionLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The nested bindings run even when this binding had nothing of its own, so a pass started
        // here also settles pending work in both greetings.
        ViewDataBinding.executeBindingsOn(greetingArs);
        ViewDataBinding.executeBindingsOn(greetingVoice);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (greetingArs.hasPendingBindings()) {
            return true;
        }
        if (greetingVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pass as pending; this binding has no variable bits to
            // test.
            mDirtyFlags = 4L;
        }
        greetingArs.invalidateAll();
        // Both nested bindings are invalidated too, so a full refresh reaches the included
        // layouts.
        greetingVoice.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * No variables exist here; variables of the included greeting layouts must be set on greetingArs
   * or greetingVoice directly.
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
