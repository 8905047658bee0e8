/*
 * Typed view holder for include_tars_option_voice with a TextView, an EditText and a Button.
 * inflate passes that layout id to the data binding runtime and casts the returned binding, and
 * the constructor keeps the three views in final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for include_tars_option_voice.
 */
public abstract class TarsOptionVoiceBinding extends ViewDataBinding {
    public final android.widget.TextView messageBytes;

    public final android.widget.EditText messageEdit;

    public final android.widget.Button saveButton;

    protected TarsOptionVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView messageBytes
            , android.widget.EditText messageEdit
            , android.widget.Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBytes = messageBytes;
        this.messageEdit = messageEdit;
        this.saveButton = saveButton;
    }

    public static TarsOptionVoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads build the same binding when no
        // component is passed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TarsOptionVoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (TarsOptionVoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_tars_option_voice, root, attachToRoot, component);
    }
}
