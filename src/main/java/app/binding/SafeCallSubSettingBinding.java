/*
 * Exposes a settings sub-screen's two switches and its auto-setting layout as typed fields, and
 * inflates fragment_safe_call_sub_setting into the binding class mapped to that layout. The
 * constructor takes seven views and stores three; the title and number TextViews of both rows are
 * dropped, so their text cannot be reached through this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class SafeCallSubSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autoLayout;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final SwitchCompat outCallSwitch;

  protected SafeCallSubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout autoLayout, TextView autoNumber, SwitchCompat autoSwitch,
      TextView autoTitle, TextView outCallNumber, SwitchCompat outCallSwitch,
      TextView outCallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLayout = autoLayout;
    this.autoSwitch = autoSwitch;
    this.outCallSwitch = outCallSwitch;
  }

  @NonNull
  public static SafeCallSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SafeCallSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast is unchecked here; it holds only when the layout maps to a subclass of this
    // type.
    return ViewDataBinding.<SafeCallSubSettingBinding>inflateInternal(inflater, R.layout.fragment_safe_call_sub_setting, root, attachToRoot, component);
  }
}
