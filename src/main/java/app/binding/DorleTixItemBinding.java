/*
 * Typed holder for the four views of one item_smart_call_pick_confirm_close_list row: the close
 * button, the title and content texts and the divider. The protected constructor receives the
 * views a subclass found. The inflate methods create the row through ViewDataBinding and cast it
 * to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for item_smart_call_pick_confirm_close_list: one service row of the close list.
 */
public abstract class DorleTixItemBinding extends ViewDataBinding {
    public final android.widget.Button closeButton;

    public final android.widget.TextView contentText;

    public final android.view.View divider;

    public final android.widget.TextView titleText;

    protected DorleTixItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button closeButton
            , android.widget.TextView contentText
            , android.view.View divider
            , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.divider = divider;
        this.titleText = titleText;
    }

    public static DorleTixItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DorleTixItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout is bound to a class that does not extend this
        // one.
        return (DorleTixItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_call_pick_confirm_close_list, root, attachToRoot, component);
    }
}
