/*
 * Base for a header row that shows a call-log number: it keeps the number TextView and holds the
 * LogDto last given to setLog, whose push into views is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdeto.vas.model.remote.dto.safecall.LogDto;

public abstract class SafeCallLogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView callLogNumberText;

  protected LogDto mLog;

  protected SafeCallLogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callLogNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLogNumberText = callLogNumberText;
  }

  /**
   * SafeCallLogItemBindingImpl calls this from its executeBindings with its own log, so header and
   * row always show the same entry.
   */
  public abstract void setLog(@Nullable LogDto log);
}
