/*
 * Abstract data-binding class for the item_terms_sub row that exposes its title text and detail
 * button as final fields. The static inflate overloads build it through
 * ViewDataBinding.inflateInternal, the first using the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class ItemTermsSubBinding extends ViewDataBinding {
  public final Button termsDetail;

  public final TextView termsTitle;

  /**
   * Called by the subclass with the two views found by id, detail button first.
   */
  protected ItemTermsSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button termsDetail, TextView termsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsDetail = termsDetail;
    this.termsTitle = termsTitle;
  }

  public static ItemTermsSubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTermsSubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only when the binding created for this layout is an ItemTermsSubBinding.
    return (ItemTermsSubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_terms_sub, root, attachToRoot, _bindingComponent);
  }
}
