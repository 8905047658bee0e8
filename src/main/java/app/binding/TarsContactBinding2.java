/*
 * Exposes the clickable row, checkbox, circular image, and name and number labels of the
 * item_tars_contact layout, and inflates that layout. The three-argument inflate uses the default
 * binding component and calls the four-argument variant, which inflates by layout id through
 * ViewDataBinding and returns this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.widget.CircleImageView;

public abstract class TarsContactBinding2 extends ViewDataBinding {
  public final LinearLayout clickableLayout;

  public final CheckBox contactCheckbox;

  public final CircleImageView contactImage;

  public final TextView contactName;

  public final TextView contactNumber;

  /**
   * Subclasses pass the mapped views in this order, name before number, and each is stored under
   * its own name.
   */
  protected TarsContactBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickableLayout, CheckBox contactCheckbox, CircleImageView contactImage,
      TextView contactName, TextView contactNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableLayout = clickableLayout;
    this.contactCheckbox = contactCheckbox;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
  }

  /**
   * attachToRoot true adds the new view to root. False only borrows root's layout parameters.
   */
  public static TarsContactBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TarsContactBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tars_contact, root, attachToRoot, component);
  }
}
