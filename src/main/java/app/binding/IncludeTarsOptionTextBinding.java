/*
 * Gives typed access to the views of the include_tars_option_text layout: an icon, three buttons,
 * a title, an editable input and a message text. The inflate overloads build an instance from that
 * layout, and the three-argument form uses DataBindingUtil's default component. Of the ten views
 * the constructor receives, rootLayout, textView8 and textView11 are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

abstract public class IncludeTarsOptionTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button centerButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView messageText;

    /**
     * The three Buttons arrive as left, center, right in that order. Because they share a type, a
     * caller that mixes up the order still compiles but attaches clicks to the wrong button.
     */
    protected IncludeTarsOptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootLayout
        , android.widget.ImageView icon
        , android.widget.Button leftButton
        , android.widget.Button centerButton
        , android.widget.Button rightButton
        , android.widget.TextView titleText
        , android.widget.EditText inputText
        , android.widget.TextView messageText

        , android.widget.TextView textView8
        , android.widget.TextView textView11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.inputText = inputText;
        this.messageText = messageText;
    }

    @NonNull
    public static IncludeTarsOptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTarsOptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and the result is cast to this type.
        return (IncludeTarsOptionTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_tars_option_text, root, attachToRoot, component);
    }

}
