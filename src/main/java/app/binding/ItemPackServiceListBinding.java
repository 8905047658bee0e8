/*
 * Abstract data-binding class for the item_pack_service_list row, exposing its checkbox, root
 * layout, texts and underline as final fields. The static inflate overloads build it through
 * ViewDataBinding.inflateInternal, the first using the default binding component. Unlike the other
 * bindings here, the root layout is kept in this base class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class ItemPackServiceListBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final ConstraintLayout rootLayout;

  public final TextView description;

  public final View editUnderline;

  public final TextView servicePrice;

  public final TextView serviceTitle;

  public final TextView tag;

  /**
   * Parameters arrive in a fixed order that the subclass call matches slot by slot; titleLayout is
   * taken last and is not kept as a field.
   */
  protected ItemPackServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout rootLayout, TextView description, View editUnderline,
      TextView servicePrice, TextView serviceTitle, TextView tag,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rootLayout = rootLayout;
    this.description = description;
    this.editUnderline = editUnderline;
    this.servicePrice = servicePrice;
    this.serviceTitle = serviceTitle;
    this.tag = tag;
  }

  public static ItemPackServiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackServiceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only when the binding created for this row layout is an
    // ItemPackServiceListBinding.
    return (ItemPackServiceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pack_service_list, root, attachToRoot, _bindingComponent);
  }
}
