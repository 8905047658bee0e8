package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_join_date: the joined-date line included by the service screens.
 */
public abstract class JoinDateBinding extends ViewDataBinding {
    public final android.widget.TextView title;

    protected JoinDateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
