/*
 * Exposes a preview screen's switch, two lists, section layouts and two nested greeting bindings
 * as typed fields, and inflates fragment_tars_preview into the binding class mapped to that
 * layout. The constructor receives twenty-four views and stores twelve; the labels, dividers,
 * connection views, the main layout and the schedule title are dropped. The two
 * PlayGreetingBinding fields are bindings of included layouts rather than views, so the greeting
 * views are reached through them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class TarsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alwaysOnLayout;

  @NonNull
  public final SwitchCompat alwaysOnSwitch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dialRecyclerView;

  @NonNull
  public final PlayGreetingBinding greetingArs;

  @NonNull
  public final PlayGreetingBinding greetingVoice;

  @NonNull
  public final ConstraintLayout greetingVoiceLayout;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final TextView greetingVoiceText;

  @NonNull
  public final TextView optionType;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  /**
   * Parameters come in the order the implementation passes them, not the field order; because
   * assignment is by name, reordering fields is harmless, but reordering parameters would misplace
   * views of the same type.
   */
  protected TarsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alwaysOn, RelativeLayout alwaysOnLayout, SwitchCompat alwaysOnSwitch,
      TextView arsDial, TextView arsGreeting, LinearLayout contentLayout,
      ConstraintLayout connectionLayout, View connectionSectionDivider, TextView connectionWay,
      RecyclerView dialRecyclerView, View dialSectionDivider, PlayGreetingBinding greetingArs,
      PlayGreetingBinding greetingVoice, ConstraintLayout greetingVoiceLayout,
      ConstraintLayout optionLayout, View greetingSectionLine, TextView greetingVoiceLabel,
      TextView greetingVoiceText, ConstraintLayout mainLayout, TextView optionType,
      ConstraintLayout scheduleLayout, RecyclerView scheduleRecyclerView, TextView scheduleSetting,
      View voiceSectionLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysOnLayout = alwaysOnLayout;
    this.alwaysOnSwitch = alwaysOnSwitch;
    this.contentLayout = contentLayout;
    this.dialRecyclerView = dialRecyclerView;
    this.greetingArs = greetingArs;
    this.greetingVoice = greetingVoice;
    this.greetingVoiceLayout = greetingVoiceLayout;
    this.optionLayout = optionLayout;
    this.greetingVoiceText = greetingVoiceText;
    this.optionType = optionType;
    this.scheduleLayout = scheduleLayout;
    this.scheduleRecyclerView = scheduleRecyclerView;
  }

  @NonNull
  public static TarsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default DataBindingComponent, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TarsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast is unchecked here; it holds only when fragment_tars_preview maps to a
    // subclass of this type.
    return ViewDataBinding.<TarsPreviewBinding>inflateInternal(inflater, R.layout.fragment_tars_preview, root, attachToRoot, component);
  }
}
