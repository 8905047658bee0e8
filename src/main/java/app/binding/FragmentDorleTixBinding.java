/*
 * Gives typed access to the views of the fragment_setting_smart_call_pick layout: two lists, the
 * empty and status texts, a save control and a nested join-date binding. The inflate overloads
 * create an instance from that layout, and the three-argument one passes DataBindingUtil's default
 * component. The constructor takes eleven view arguments and keeps seven as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

abstract public class FragmentDorleTixBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView pickRecyclerView;
    /**
     * Holds the binding of an included layout rather than a View, so the included views are
     * reached through this object's own fields.
     */
    @NonNull
    public final JoinDateBinding joinDate;
    @NonNull
    public final TextView statusText;

    public final TextView saveButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView comes first and pickRecyclerView later. Both are RecyclerViews, so swapping
     * them compiles but binds each list to the other field.
     */
    protected FragmentDorleTixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView backBtn
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout defalutMsg
        , android.widget.TextView saveButton
        , androidx.core.widget.NestedScrollView emptyScroll
        , android.view.View emptyText1
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView pickRecyclerView
        , JoinDateBinding joinDate
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.pickRecyclerView = pickRecyclerView;
        this.joinDate = joinDate;
        this.statusText = statusText;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDorleTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDorleTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true.
        return (FragmentDorleTixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_smart_call_pick, root, attachToRoot, component);
    }

}
