/*
 * Typed holder for fragment_safe_call_log_setting. It gives callers the list RecyclerView and the
 * emptyLayout view as final fields filled by a subclass, and its inflate methods create the layout
 * and cast it to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_safe_call_log_setting: the safe-call log list and its empty view.
 */
public abstract class FragmentSafeCallLogSettingBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers can change its visibility but need a cast for anything
     * specific to its layout type.
     */
    public final android.view.View emptyLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentSafeCallLogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View emptyLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentSafeCallLogSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSafeCallLogSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSafeCallLogSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safe_call_log_setting, root, attachToRoot, component);
    }
}
