/*
 * Gives typed access to the views of the dialog_fragment_alert layout: the title and message
 * texts, the button row and its positive and negative buttons. Either inflate overload creates an
 * instance by inflating that layout through ViewDataBinding.inflateInternal and casting the
 * result. The three-argument form supplies DataBindingUtil's default component. The constructor
 * receives ten views but keeps only five as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

abstract public class AlertDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * The two kept Buttons share a type, as do three of the TextViews, so a caller that passes
     * them in the wrong order still compiles. For example, the negative button would then land in
     * positiveButton.
     */
    protected AlertDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button positiveButton
        , android.widget.Button negativeButton
        , android.widget.Button neutralButton
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView messageText
        , android.widget.CheckBox checkbox
        , android.widget.ScrollView scrollView
        , android.widget.TextView textView4
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attached only when attachToRoot is true, and casts what
        // inflateInternal returns to this type.
        return (AlertDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_alert, root, attachToRoot, component);
    }

}
