/*
 * Abstract base for the create screen's binding. It exposes the titles, the best-pick layout and
 * the service list as public fields that a subclass fills in constructor order. Static inflate
 * methods create it through the data-binding inflater.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_create_smart_call_pick.
 */
public abstract class CreateDorleTixBinding extends ViewDataBinding {
    public final android.widget.TextView bestMainTitle;

    public final android.widget.LinearLayout bestPickLayout;

    public final android.widget.TextView bestSubTitle;

    public final android.widget.TextView mainTitle;

    public final androidx.recyclerview.widget.RecyclerView serviceList;

    /**
     * The five view arguments are assigned by position, so the subclass must pass its slot casts
     * in exactly this order.
     */
    protected CreateDorleTixBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView bestMainTitle
            , android.widget.LinearLayout bestPickLayout
            , android.widget.TextView bestSubTitle
            , android.widget.TextView mainTitle
            , androidx.recyclerview.widget.RecyclerView serviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bestMainTitle = bestMainTitle;
        this.bestPickLayout = bestPickLayout;
        this.bestSubTitle = bestSubTitle;
        this.mainTitle = mainTitle;
        this.serviceList = serviceList;
    }

    public static CreateDorleTixBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CreateDorleTixBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class mapped to
        // fragment_create_smart_call_pick.
        return (CreateDorleTixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_smart_call_pick, root, attachToRoot, component);
    }
}
