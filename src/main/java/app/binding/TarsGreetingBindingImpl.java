/*
 * Builds the fragment_tars_greeting binding from a 30-slot array and manages one included child
 * binding alongside its own dirty flag. mapBindings places the item_greeting_message include in
 * slot 4, inside the view in slot 2. The constructor passes 29 slots to the base, registers the
 * child as contained and clears the tags of the root and slots 1 and 2. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding first and then the child, so the
 * two are invalidated, checked and executed together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;

public class TarsGreetingBindingImpl extends TarsGreetingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // IncludedLayouts is sized to the same 30 slots as the bindings array. setIncludes records
    // that the view in slot 2 holds one include, named item_greeting_message, whose binding goes
    // to slot 4 and is inflated from R.layout.item_greeting_message.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(2, new String[] {"item_greeting_message"}, new int[] {4}, new int[] {R.layout.item_greeting_message});
    // Ids fill slot 3 and slots 5 to 29. Slots 0, 1, 2 and 4 have no id entry and are filled by
    // mapBindings from tags and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_divider, 3);
    sViewsWithIds.put(R.id.tars_greeting_scroll_view, 5);
    sViewsWithIds.put(R.id.tars_greeting_mode_label, 6);
    sViewsWithIds.put(R.id.tars_greeting_option_type, 7);
    sViewsWithIds.put(R.id.tars_greeting_tts, 8);
    sViewsWithIds.put(R.id.tars_greeting_tts_label, 9);
    sViewsWithIds.put(R.id.btn_greeting_preview, 10);
    sViewsWithIds.put(R.id.tts_greetings, 11);
    sViewsWithIds.put(R.id.tts_greetings_bytes, 12);
    sViewsWithIds.put(R.id.tars_greeting_record, 13);
    sViewsWithIds.put(R.id.tars_greeting_record_label, 14);
    sViewsWithIds.put(R.id.edit_record_title, 15);
    sViewsWithIds.put(R.id.record_title_bytes, 16);
    sViewsWithIds.put(R.id.tars_greeting_record_timer, 17);
    sViewsWithIds.put(R.id.tars_greeting_record_timer_max, 18);
    sViewsWithIds.put(R.id.tars_greeting_record_progress, 19);
    sViewsWithIds.put(R.id.tars_greeting_record_button, 20);
    sViewsWithIds.put(R.id.tars_greeting_rerecord, 21);
    sViewsWithIds.put(R.id.need_record_permission_message, 22);
    sViewsWithIds.put(R.id.record_permission_setting_btn, 23);
    sViewsWithIds.put(R.id.tars_greeting_select_music, 24);
    sViewsWithIds.put(R.id.tars_greeting_template, 25);
    sViewsWithIds.put(R.id.tars_greeting_template_category, 26);
    sViewsWithIds.put(R.id.tars_greeting_template_divider, 27);
    sViewsWithIds.put(R.id.tars_greeting_template_viewpager, 28);
    sViewsWithIds.put(R.id.setting_button_layout, 29);
  }

  // views
  private final ConstraintLayout rootLayout;

  public TarsGreetingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 30 covers slots 0 to 29, matching the IncludedLayouts size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private TarsGreetingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 1 here, where the other bindings pass 0. Arguments follow the base
    // order, not the id names. For example tars_greeting_record (slot 13) becomes
    // recordScrollView, tars_greeting_tts (slot 8) becomes ttsSectionLayout, and
    // setting_button_layout (slot 29) is cast to Button as settingButton.
    super(bindingComponent, root, 1
        , (Button) bindings[10]
        , (EditText) bindings[15]
        , (PlayGreetingBinding) bindings[4]
        , (TextView) bindings[22]
        , (Button) bindings[23]
        , (TextView) bindings[16]
        , (View) bindings[3]
        , (Button) bindings[29]
        , (TextView) bindings[6]
        , (Spinner) bindings[7]
        , (ScrollView) bindings[13]
        , (ImageView) bindings[20]
        , (TextView) bindings[14]
        , (ProgressBar) bindings[19]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (ImageView) bindings[21]
        , (ScrollView) bindings[5]
        , (Button) bindings[24]
        , (ConstraintLayout) bindings[25]
        , (TabLayout) bindings[26]
        , (View) bindings[27]
        , (ViewPager) bindings[28]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[2]
        , (EditText) bindings[11]
        , (TextView) bindings[12]
        );
    // The root and slots 1 and 2 are the tag-mapped views, so each tag is cleared.
    // setContainedBinding routes rebinds requested by the child through this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.greetingMessage);
    this.modeSectionLayout.setTag(null);
    this.recordSectionLayout.setTag(null);
    setRootTag(root);
    // rebind notification
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 2 where the single-layout bindings use 1; any nonzero value means pending. The
        // child is invalidated too, so one call refreshes both.
        mDirtyFlags = 2;
    }
    greetingMessage.invalidateAll();
    requestRebind();
  }

  /**
   * @return true if an update for this binding or the included greeting message is pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child is checked outside the lock. It can be pending while this flag is 0, for example
    // after only the child was invalidated.
    if (greetingMessage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Called to process new data binding values and dispatch pending changes to the user interface.
   *
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this flag is cleared, so one pass updates both.
    ViewDataBinding.executeBindingsOn(greetingMessage);
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  /**
   * Returns false for every id, since the layout has no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No fields are observed here, so nothing triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
