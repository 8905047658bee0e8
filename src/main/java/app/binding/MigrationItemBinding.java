/*
 * Gives typed access to the title, checkbox, confirm button and content layout of the
 * item_tars_migration layout. The fields are final and set once by the protected constructor,
 * which a subclass calls after mapping the inflated views. Callers use the two inflate methods,
 * which return that subclass cast to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for item_tars_migration.
 */
public abstract class MigrationItemBinding extends ViewDataBinding {
    public final android.widget.TextView arsTitle;

    public final android.widget.CheckBox checkbox;

    public final android.widget.Button confirmButton;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    protected MigrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView arsTitle
            , android.widget.CheckBox checkbox
            , android.widget.Button confirmButton
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arsTitle = arsTitle;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
    }

    public static MigrationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the binding component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MigrationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast works because the library returns the binding class registered for
        // item_tars_migration, which extends this one.
        return (MigrationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tars_migration, root, attachToRoot, component);
    }
}
