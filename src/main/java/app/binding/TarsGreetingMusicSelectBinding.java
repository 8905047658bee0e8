/*
 * Holds the category and template lists, title, divider, select button, content layout and
 * permission text of the fragment_tars_greeting_music_select layout, and inflates that layout. The
 * three-argument inflate passes the default binding component to the deprecated four-argument one.
 * That overload inflates by layout id through ViewDataBinding.inflateInternal and returns the
 * binding as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class TarsGreetingMusicSelectBinding extends ViewDataBinding {
  /**
   * categoryList and templateList share the RecyclerView type. A subclass that swaps their
   * positions in the constructor still compiles but binds each list to the other's view.
   */
  public final RecyclerView categoryList;

  public final RecyclerView templateList;

  public final TextView titleText;

  public final View divider;

  public final Button selectButton;

  public final ConstraintLayout contentLayout;

  public final TextView permissionText;

  /**
   * Subclasses pass the found views in this order, and each named field keeps its argument.
   */
  protected TarsGreetingMusicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryList, RecyclerView templateList,
      TextView titleText, View divider, Button selectButton, ScrollView scrollView,
      ConstraintLayout contentLayout, TextView permissionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.templateList = templateList;
    this.titleText = titleText;
    this.divider = divider;
    this.selectButton = selectButton;
    this.contentLayout = contentLayout;
    this.permissionText = permissionText;
  }

  /**
   * The default component is whatever was last set through DataBindingUtil.setDefaultComponent.
   */
  public static TarsGreetingMusicSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TarsGreetingMusicSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_greeting_music_select, root, attachToRoot, component);
  }
}
