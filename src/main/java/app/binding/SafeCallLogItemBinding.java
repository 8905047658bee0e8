/*
 * Declares the typed views and three bindable variables of a call-log list row, and inflates
 * item_safe_call_log_list into the binding class data binding maps to that layout. The header and
 * sub rows arrive as nested bindings rather than views. The log, the SafeCallLogListener and the
 * adapter's ActionListener live in protected fields; the abstract setters are where a subclass
 * records a value and schedules a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.ui.service.safecall.CallLogAdapter.ActionListener;
import app.safecall.presenter.SafeCallLogListener;

public abstract class SafeCallLogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView callLogNumberText;

  @NonNull
  public final SafeCallLogHeaderBinding headerLayout;

  @NonNull
  public final ImageView iconCallType;

  @NonNull
  public final ImageButton modifyButton;

  @NonNull
  public final TextView alveNixDatetimeText;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final SafeCallItemBinding2 subLayout;

  @NonNull
  public final View underLine;

  /**
   * Read by the subclass's onClick at click time, not during binding, so a new value takes effect
   * on the next click.
   */
  protected ActionListener mCallback;

  protected SafeCallLogListener mListener;

  protected LogDto mLog;

  protected SafeCallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callLogNumberText, SafeCallLogHeaderBinding headerLayout, ImageView iconCallType,
      ImageButton modifyButton, TextView alveNixDatetimeText, ImageButton stop,
      SafeCallItemBinding2 subLayout, View underLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLogNumberText = callLogNumberText;
    this.headerLayout = headerLayout;
    this.iconCallType = iconCallType;
    this.modifyButton = modifyButton;
    this.alveNixDatetimeText = alveNixDatetimeText;
    this.stop = stop;
    this.subLayout = subLayout;
    this.underLine = underLine;
  }

  public abstract void setCallback(@Nullable ActionListener callback);

  public abstract void setListener(@Nullable SafeCallLogListener listener);

  public abstract void setLog(@Nullable LogDto log);

  @NonNull
  public static SafeCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SafeCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SafeCallLogItemBinding>inflateInternal(inflater, R.layout.item_safe_call_log_list, root, attachToRoot, component);
  }

  /**
   * Returns false for every id; SafeCallLogItemBindingImpl overrides this to route the callback,
   * listener and log ids to their setters.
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
