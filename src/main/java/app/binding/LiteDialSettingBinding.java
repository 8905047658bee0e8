/*
 * Typed holder for the twelve views of fragment_tars_lite_dial_setting: the dial list and chooser,
 * the message input with its labels and underline, a spinner and the button row. Each view is
 * handed in by a subclass through the protected constructor and kept in a public final field, so
 * screens use the fields directly instead of looking views up. The inflate methods create the
 * layout and cast the result to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_tars_lite_dial_setting. saveButton is the preview button and cancelButton the save button; titleText counts the message bytes.
 */
public abstract class LiteDialSettingBinding extends ViewDataBinding {
    public final android.widget.TextView arsMessage;

    public final android.widget.Button saveButton;

    public final android.widget.LinearLayout dialChooser;

    public final androidx.recyclerview.widget.RecyclerView dialList;

    public final android.widget.TextView titleText;

    public final android.view.View dialMsgUnderline;

    public final android.widget.TextView labelText;

    public final androidx.constraintlayout.widget.ConstraintLayout dialSettingContainer;

    /**
     * Typed as EditText rather than TextView, so callers can read the typed text with getText and
     * attach a TextWatcher.
     */
    public final android.widget.EditText inputText;

    /**
     * Callers set its adapter and selection listener, and the binding only holds the reference.
     */
    public final android.widget.Spinner spinner;

    public final android.widget.Button cancelButton;

    public final android.widget.LinearLayout buttonLayout;

    /**
     * Each argument maps one-to-one onto the field of the same name, and none is checked for null.
     */
    protected LiteDialSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView arsMessage
            , android.widget.Button saveButton
            , android.widget.LinearLayout dialChooser
            , androidx.recyclerview.widget.RecyclerView dialList
            , android.widget.TextView titleText
            , android.view.View dialMsgUnderline
            , android.widget.TextView labelText
            , androidx.constraintlayout.widget.ConstraintLayout dialSettingContainer
            , android.widget.EditText inputText
            , android.widget.Spinner spinner
            , android.widget.Button cancelButton
            , android.widget.LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arsMessage = arsMessage;
        this.saveButton = saveButton;
        this.dialChooser = dialChooser;
        this.dialList = dialList;
        this.titleText = titleText;
        this.dialMsgUnderline = dialMsgUnderline;
        this.labelText = labelText;
        this.dialSettingContainer = dialSettingContainer;
        this.inputText = inputText;
        this.spinner = spinner;
        this.cancelButton = cancelButton;
        this.buttonLayout = buttonLayout;
    }

    public static LiteDialSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LiteDialSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the layout's binding class does not extend
        // LiteDialSettingBinding.
        return (LiteDialSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_lite_dial_setting, root, attachToRoot, component);
    }
}
