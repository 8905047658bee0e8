/*
 * Abstract binding for one row of the item_safe_number_list layout, exposing its icon and its name
 * and number texts. It holds the row's NumberInfoDto and a NumberSelectListener in protected
 * fields that a subclass fills through the abstract setters. The inflate overloads create an
 * instance from the layout, and the three-argument one uses DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.NumberInfoAdapter;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

abstract public class SafeNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;
    // variables
    protected NumberInfoDto mNumberInfo;
    /**
     * Filled only through a subclass's setClickHandler; nothing in this class reads it.
     */
    protected NumberInfoAdapter.NumberSelectListener mClickHandler;

    protected SafeNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView nameText
        , TextView numberText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.numberText = numberText;
    }
    public abstract void setNumberInfo(@Nullable com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto NumberInfo);
    public abstract void setClickHandler(@Nullable NumberInfoAdapter.NumberSelectListener ClickHandler);

    @NonNull
    public static SafeNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SafeNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the result to
        // this type.
        return (SafeNumberItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_safe_number_list, root, attachToRoot, component);
    }

}
