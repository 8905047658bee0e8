/*
 * Declares the typed view fields for item_pack_non_check_service_list and the static methods that
 * inflate it. The three-argument inflate fills in DataBindingUtil's default component and forwards
 * to the four-argument form. That form passes the layout resource to inflateInternal, which
 * returns the binding built for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

public abstract class PackServiceListBinding extends ViewDataBinding {

    public final TextView description; 
    public final View editUnderline; 
    public final TextView servicePrice; 
    public final TextView serviceTitle; 
    public final TextView tag; 

    /**
     * titleLayout is accepted but not kept in a field, so only five of the six views can be
     * reached from this type.
     */
    protected PackServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , View editUnderline
        , TextView servicePrice
        , TextView serviceTitle
        , TextView tag
        , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.editUnderline = editUnderline;
        this.servicePrice = servicePrice;
        this.serviceTitle = serviceTitle;
        this.tag = tag;
    }

    public static PackServiceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackServiceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned object is whatever binding inflateInternal builds for this resource, typed
        // as this abstract base.
        return inflateInternal(inflater, R.layout.item_pack_non_check_service_list, root, attachToRoot, bindingComponent);
    }

}
