/*
 * Abstract data-binding class for fragment_tars_migration that exposes the info RecyclerView and
 * the save button as final fields. The static inflate overloads build it through
 * ViewDataBinding.inflateInternal, the first using DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class FragmentTarsMigrationBinding extends ViewDataBinding {
  public final RecyclerView infoRecyclerView;

  public final Button saveButton;

  /**
   * Called by the subclass with views found by id; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentTarsMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editUnderline, RecyclerView infoRecyclerView, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRecyclerView = infoRecyclerView;
    this.saveButton = saveButton;
  }

  public static FragmentTarsMigrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTarsMigrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only when the binding created for this layout is a
    // FragmentTarsMigrationBinding.
    return (FragmentTarsMigrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_migration, root, attachToRoot, _bindingComponent);
  }
}
