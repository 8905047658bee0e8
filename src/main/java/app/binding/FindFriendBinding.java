/*
 * Typed holder for fragment_find_friend: the included join-date binding and the confirm button,
 * both set once by a subclass constructor, plus inflate methods that build the layout and cast the
 * result.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_find_friend: the joined-date include and the move button.
 */
public abstract class FindFriendBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so its title is reached through it as
     * contentView.title.
     */
    public final JoinDateBinding contentView;

    public final android.widget.Button confirmButton;

    protected FindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , JoinDateBinding contentView
            , android.widget.Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.confirmButton = confirmButton;
    }

    public static FindFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FindFriendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails if the layout's binding class does not extend FindFriendBinding.
        return (FindFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_friend, root, attachToRoot, component);
    }
}
