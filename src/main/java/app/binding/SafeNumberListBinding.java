/*
 * Abstract binding for the fragment_safe_number_list layout, exposing an included join-date
 * binding and the numberList RecyclerView. The inflate overloads build it from that layout, and
 * NumberListFragmentBindingImpl supplies the views from its mapped slots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

abstract public class SafeNumberListBinding extends ViewDataBinding {
    @NonNull
    public final JoinDateBinding layoutJoinDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView numberList;

    protected SafeNumberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JoinDateBinding layoutJoinDate
        , androidx.recyclerview.widget.RecyclerView numberList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutJoinDate = layoutJoinDate;
        this.numberList = numberList;
    }

    @NonNull
    public static SafeNumberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SafeNumberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SafeNumberListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safe_number_list, root, attachToRoot, component);
    }

}
