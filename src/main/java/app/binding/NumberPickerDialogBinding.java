/*
 * Exposes the confirm button, the up and down image buttons and the custom NumberPicker of the
 * dialog_fragment_tars_num_picker layout as final fields. A subclass maps the inflated views and
 * passes them to the protected constructor. Callers use the inflate methods, which let the data
 * binding library inflate the layout and return the matching subclass cast to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for dialog_fragment_tars_num_picker.
 */
public abstract class NumberPickerDialogBinding extends ViewDataBinding {
    public final android.widget.Button confirmButton;

    public final android.widget.ImageButton downButton;

    /**
     * The picker is the app's own widget class, not android.widget.NumberPicker.
     */
    public final com.evdeto.vas.ui.widget.NumberPicker numberPicker;

    public final android.widget.ImageButton upButton;

    protected NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button confirmButton
            , android.widget.ImageButton downButton
            , com.evdeto.vas.ui.widget.NumberPicker numberPicker
            , android.widget.ImageButton upButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.downButton = downButton;
        this.numberPicker = numberPicker;
        this.upButton = upButton;
    }

    public static NumberPickerDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NumberPickerDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id fixes which binding class the library creates.
        return (NumberPickerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_tars_num_picker, root, attachToRoot, component);
    }
}
