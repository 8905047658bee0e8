/*
 * Exposes the header_date text view of the item_call_log_list_header layout and inflates that
 * layout. The short inflate fills in the default component and forwards to the long one, which
 * inflates by layout id and returns this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class CallLogHeaderBinding extends ViewDataBinding {
  public final TextView headerDate;

  /**
   * Keeps the header date view found by the subclass and hands the field count to ViewDataBinding.
   */
  protected CallLogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDate = headerDate;
  }

  public static CallLogHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallLogHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_call_log_list_header, root, attachToRoot, component);
  }
}
