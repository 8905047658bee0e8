/*
 * Exposes a schedule-setting screen as typed fields: cancel and save buttons, seven weekday
 * checkboxes, start and end time rows, repeat text and notice and summary texts. It also inflates
 * fragment_tars_schedule_setting into the binding class mapped to that layout. The constructor
 * only stores views and the class defines no variables or setters, so filling and reading the
 * checkboxes and texts is left to whoever holds the binding. Seven parameters share the CheckBox
 * type, so a caller passing them out of order compiles but puts one day's box in another day's
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class TarsScheduleSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox mondayCheck;

  @NonNull
  public final CheckBox tuesdayCheck;

  @NonNull
  public final CheckBox wednesdayCheck;

  @NonNull
  public final CheckBox thursdayCheck;

  @NonNull
  public final CheckBox fridayCheck;

  @NonNull
  public final CheckBox saturdayCheck;

  @NonNull
  public final CheckBox sundayCheck;

  @NonNull
  public final TextView dayTitleText;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView summaryText;

  /**
   * The constructor takes 27 views but keeps 18. The divider, title and layout views in between
   * are accepted and dropped. Parameters come in the generated binding's order (the views' ids
   * sorted by name, so the weekdays run fri, mon, sat, sun, thu, tue, wed).
   */
  protected TarsScheduleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, TextView titleText, CheckBox fridayCheck,
      CheckBox mondayCheck, CheckBox saturdayCheck, CheckBox sundayCheck, CheckBox thursdayCheck,
      CheckBox tuesdayCheck, CheckBox wednesdayCheck, View layoutWeekday,
      TextView startTimeTitle, View dayDivider, TextView dayTitleText,
      ConstraintLayout startTimeLayout, View endTimeDivider, TextView endTimeTitle,
      ConstraintLayout dayLayout, TextView startTimeText, ConstraintLayout repeatLayout,
      TextView endTimeText, TextView repeatText, TextView repeatTitleText,
      ConstraintLayout endTimeLayout, View repeatDivider, TextView noticeText,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    // Assignments run in weekday order while parameters run in id order, so this block and the
    // parameter list are not meant to line up.
    this.mondayCheck = mondayCheck;
    this.tuesdayCheck = tuesdayCheck;
    this.wednesdayCheck = wednesdayCheck;
    this.thursdayCheck = thursdayCheck;
    this.fridayCheck = fridayCheck;
    this.saturdayCheck = saturdayCheck;
    this.sundayCheck = sundayCheck;
    this.dayTitleText = dayTitleText;
    // Of the four row layouts only the start and end time ones are stored; dayLayout and
    // repeatLayout are dropped.
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.repeatText = repeatText;
    this.endTimeLayout = endTimeLayout;
    this.noticeText = noticeText;
    this.summaryText = summaryText;
  }

  @NonNull
  public static TarsScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default DataBindingComponent, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TarsScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class is abstract, so any binding returned for this layout is an instance of a subclass.
    return ViewDataBinding.<TarsScheduleSettingBinding>inflateInternal(inflater, R.layout.fragment_tars_schedule_setting, root, attachToRoot, component);
  }
}
