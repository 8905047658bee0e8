/*
 * Typed holder for item_safe_call_issue_number_list rows: the numberText view plus two bound
 * variables, the number string and the StringItemListener. Subclasses keep the variables in mItem
 * and mClickHandler and implement the setters that mark them for rebinding. The inflate methods
 * build the row and cast it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.StringItemListener;
import com.galtanor.vas.R;

/**
 * Binding for item_safe_call_issue_number_list: one candidate number, with the listener told when
 * it is picked.
 */
public abstract class ItemSafeCallIssueNumberListBinding extends ViewDataBinding {
    public final TextView numberText;

    // variables
    protected String mItem;

    /**
     * Protected so the implementing subclass can read it when a click happens. It stays null until
     * setClickHandler is called.
     */
    protected StringItemListener mClickHandler;

    protected ItemSafeCallIssueNumberListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
    }

    public abstract void setItem(String item);

    public abstract void setClickHandler(StringItemListener clickHandler);

    public static ItemSafeCallIssueNumberListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSafeCallIssueNumberListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemSafeCallIssueNumberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_safe_call_issue_number_list, root, attachToRoot, component);
    }
}
