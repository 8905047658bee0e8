/*
 * Declares the view fields for fragment_tars_main and the static methods that inflate it. The
 * constructor receives every mapped view plus three included bindings: two PlayGreetingBinding
 * items and one JoinDateBinding. Only a subset of these is kept as public final fields. The short
 * inflate fills in the default component and forwards to the deprecated form. The deprecated form
 * passes the layout resource to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class TarsMainBinding extends ViewDataBinding {

    /**
     * TarsMainBindingImpl fills this from slot 38, the view with id always_on_switch.
     */
    public final SwitchCompat alwaysOnSwitch; 
    /**
     * Slot 4 is a container with no id entry in the implementation. Its tag is cleared after
     * mapping.
     */
    public final LinearLayout dialLayout; 
    public final ImageButton dialAddMoreButton; 
    public final TextView dialMoreText;
    /**
     * Slot 24 is id dial_recycler_view. The add button and more text next to it are slots 25 and
     * 26.
     */
    public final RecyclerView dialRecyclerView;
    /**
     * femaleButton is slot 16 (id female_btn) and maleButton is slot 15 (id male_btn).
     */
    public final RadioButton femaleButton; 
    public final ConstraintLayout greetingAddLayout; 
    public final ImageButton greetingAddMoreButton; 
    /**
     * Two separate bindings of the same included layout, each with its own views and pending
     * state. The first comes from slot 11 and the second from slot 12.
     */
    public final PlayGreetingBinding greetingMessageOne; 
    public final PlayGreetingBinding greetingMessageTwo; 
    /**
     * greetingTextLayout is slot 2 and holds the include in slot 11. greetingImageLayout, slot 3,
     * holds the include in slot 12.
     */
    public final ConstraintLayout greetingTextLayout; 
    public final ConstraintLayout greetingImageLayout; 
    /**
     * The join date child comes from slot 10, inside the slot-0 root. The implementation registers
     * it as contained and forwards invalidation to it.
     */
    public final JoinDateBinding joinDate; 
    public final RadioButton maleButton; 
    /**
     * Slot 5 is another container found without an id entry.
     */
    public final ConstraintLayout mmsImageLayout; 
    public final TextView numberText; 
    /**
     * Slot 34 is id option_number_add_btn, next to numberText in slot 33.
     */
    public final Button addNumberButton; 
    /**
     * Slot 30 is id option_type.
     */
    public final Spinner optionTypeSpinner; 
    public final SwitchCompat receiveMmsSwitch; 
    public final Button saveButton; 
    public final ImageButton scheduleAddMoreButton; 
    public final TextView scheduleAddMoreText; 
    /**
     * Slot 41 is id schedule_recycler_view. Its add button and more text are slots 42 and 43.
     */
    public final RecyclerView scheduleAddRecyclerVeiw;
    public final TextView scheduleSettingText; 
    public final ConstraintLayout settingOptionNumberLayout;
    /**
     * Slot 27 is id setting_preview.
     */
    public final Button settingPreviewButton; 

    /**
     * Takes 45 views and bindings in a fixed order, which the implementation's casts must match
     * argument by argument. Only the 26 assigned below are stored. The other 19, including the
     * section dividers and lines, the barrier, mainLayout and several labels, are accepted and not
     * kept.
     */
    protected TarsMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView alwaysOnText
        , SwitchCompat alwaysOnSwitch
        , View alwaysSectionLine
        , TextView arsDialText
        , TextView arsGreetingText
        , Barrier barrier
        , LinearLayout dialLayout
        , ConstraintLayout dialListLayout
        , View dialSectionDivider
        , TextView dialSettingText
        , ImageButton dialAddMoreButton
        , TextView dialMoreText
        , RecyclerView dialRecyclerView
        , View connectionSectionDivider
        , RadioButton femaleButton
        , ConstraintLayout greetingAddLayout
        , ImageButton greetingAddMoreButton
        , PlayGreetingBinding greetingMessageOne
        , PlayGreetingBinding greetingMessageTwo
        , ConstraintLayout greetingTextLayout
        , TextView greetingImageText
        , ConstraintLayout greetingImageLayout
        , View greetingSectionLine
        , TextView greetingVoiceText
        , JoinDateBinding joinDate
        , ConstraintLayout mainLayout
        , RadioButton maleButton
        , ConstraintLayout mmsImageLayout
        , View mmsSectionDivider
        , View numberSectionLine
        , TextView numberText
        , Button addNumberButton
        , Spinner optionTypeSpinner
        , TextView receiveMmsText
        , SwitchCompat receiveMmsSwitch
        , Button saveButton
        , ImageButton scheduleAddMoreButton
        , ConstraintLayout scheduleAddLayout
        , TextView scheduleAddMoreText
        , RecyclerView scheduleAddRecyclerVeiw
        , View scheduleSectionDivider
        , TextView scheduleSettingText
        , ConstraintLayout settingOptionNumberLayout
        , Button settingPreviewButton
        , View voiceSectionLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alwaysOnSwitch = alwaysOnSwitch;
        this.dialLayout = dialLayout;
        this.dialAddMoreButton = dialAddMoreButton;
        this.dialMoreText = dialMoreText;
        this.dialRecyclerView = dialRecyclerView;
        this.femaleButton = femaleButton;
        this.greetingAddLayout = greetingAddLayout;
        this.greetingAddMoreButton = greetingAddMoreButton;
        this.greetingMessageOne = greetingMessageOne;
        this.greetingMessageTwo = greetingMessageTwo;
        this.greetingTextLayout = greetingTextLayout;
        this.greetingImageLayout = greetingImageLayout;
        this.joinDate = joinDate;
        this.maleButton = maleButton;
        this.mmsImageLayout = mmsImageLayout;
        this.numberText = numberText;
        this.addNumberButton = addNumberButton;
        this.optionTypeSpinner = optionTypeSpinner;
        this.receiveMmsSwitch = receiveMmsSwitch;
        this.saveButton = saveButton;
        this.scheduleAddMoreButton = scheduleAddMoreButton;
        this.scheduleAddMoreText = scheduleAddMoreText;
        this.scheduleAddRecyclerVeiw = scheduleAddRecyclerVeiw;
        this.scheduleSettingText = scheduleSettingText;
        this.settingOptionNumberLayout = settingOptionNumberLayout;
        this.settingPreviewButton = settingPreviewButton;
    }

    public static TarsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies the component, so callers of this
        // overload share whatever default is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TarsMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_tars_main and returns the binding inflateInternal builds for it, typed
        // as this base.
        return inflateInternal(inflater, R.layout.fragment_tars_main, root, attachToRoot, bindingComponent);
    }

}
