/*
 * Abstract binding for the fragment_terms_multi layout, exposing its left and right buttons and a
 * RecyclerView. The inflate overloads create it from that layout, and the three-argument one uses
 * DataBindingUtil's default component. The constructor also receives settingButtonLayout but does
 * not keep it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

abstract public class TermsMultiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * btnLeft and btnRight share a type, so passing them in reverse still compiles and swaps the
     * buttons.
     */
    protected TermsMultiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLeft
        , Button btnRight
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout settingButtonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TermsMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TermsMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attached only when attachToRoot is true.
        return (TermsMultiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_multi, root, attachToRoot, component);
    }

}
