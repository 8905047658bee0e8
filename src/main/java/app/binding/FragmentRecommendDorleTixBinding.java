/*
 * Abstract data-binding class for the fragment_recommend_smart_call_pick layout that exposes its
 * title, description and recommendation list as final fields. Instances come from the static
 * inflate overloads, which build the binding through ViewDataBinding.inflateInternal. The
 * two-argument overload supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class FragmentRecommendDorleTixBinding extends ViewDataBinding {
  public final TextView description;

  public final RecyclerView recommendList;

  public final TextView title;

  /**
   * Called by the subclass with views it has already looked up; _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it for observed local fields.
   */
  protected FragmentRecommendDorleTixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, RecyclerView recommendList, ScrollView scrollView,
      View sectionDivider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.recommendList = recommendList;
    this.title = title;
  }

  public static FragmentRecommendDorleTixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendDorleTixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast holds only when the binding created for this layout is this class or a subclass.
    return (FragmentRecommendDorleTixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_smart_call_pick, root, attachToRoot, _bindingComponent);
  }
}
