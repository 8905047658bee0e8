/*
 * Holds the two views for fragment_solrito_premium and the static inflate entry points. The
 * three-argument inflate supplies DataBindingUtil's default component to the deprecated
 * four-argument form. That form hands the layout resource to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Base for fragment_solrito_premium. The join date section arrives as an included binding and the
 * move button as a plain view.
 */
public abstract class SolritoPremiumBinding extends ViewDataBinding {

    public final JoinDateBinding joinDate; 
    public final Button moveButton; 

    /**
     * Both fields are final and assigned once here, so the views a binding exposes never change
     * after construction.
     */
    protected SolritoPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JoinDateBinding joinDate
        , Button moveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinDate = joinDate;
        this.moveButton = moveButton;
    }

    public static SolritoPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SolritoPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_solrito_premium, root, attachToRoot, bindingComponent);
    }

}
