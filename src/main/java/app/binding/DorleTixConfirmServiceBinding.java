/*
 * Holds the price and title text views of the item_smart_call_pick_confirm_service_list layout and
 * inflates that layout. The three-argument inflate passes the default component to the
 * four-argument one, which inflates by layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class DorleTixConfirmServiceBinding extends ViewDataBinding {
  public final TextView price;

  public final TextView serviceTitle;

  /**
   * Subclasses must pass views in this order: underline, then price, then title. price and
   * serviceTitle keep their views.
   */
  protected DorleTixConfirmServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View editUnderline, TextView price, TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.serviceTitle = serviceTitle;
  }

  public static DorleTixConfirmServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id appears only here, so the three-argument inflate follows any change to it.
   */
  @Deprecated
  public static DorleTixConfirmServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_call_pick_confirm_service_list, root, attachToRoot, component);
  }
}
