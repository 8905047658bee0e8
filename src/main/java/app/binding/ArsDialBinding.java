/*
 * Holds the views of the item_ars_dial layout in public fields and inflates that layout into a
 * binding. The three-argument inflate adds the default binding component and calls the
 * four-argument form, which passes the layout id to inflateInternal and returns the binding as
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class ArsDialBinding extends ViewDataBinding {
  public final ImageView actionIcon;

  public final RelativeLayout rootLayout;

  public final TextView dialDesc;

  public final TextView dialNo;

  /**
   * A subclass calls this with the views it found in the inflated tree. Each stored view lands in
   * the field of the same name, and the local field count goes to ViewDataBinding unchanged.
   */
  protected ArsDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, RelativeLayout rootLayout, TextView dialDesc, TextView dialNo,
      View dialSectionLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.rootLayout = rootLayout;
    this.dialDesc = dialDesc;
    this.dialNo = dialNo;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static ArsDialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArsDialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ars_dial, root, attachToRoot, component);
  }
}
