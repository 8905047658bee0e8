/*
 * Wraps the fragment_tars_greeting_template layout, whose only exposed view is the RecyclerView
 * itemList. The inflate methods inflate that layout through the data binding library and return
 * the result cast to this type. The first inflate method uses the default binding component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_tars_greeting_template: a single list.
 */
public abstract class SingleListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected SingleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

    public static SingleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SingleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the library creating a subclass of this type for this layout id.
        return (SingleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_greeting_template, root, attachToRoot, component);
    }
}
