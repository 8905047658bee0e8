/*
 * Abstract base for the confirm screen's binding, holding its six views with ids (three cost
 * texts, two lists and a divider) as public fields. A subclass passes the views in constructor
 * order, and the static inflate methods create the binding through the data-binding inflater.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_confirm_smart_call_pick.
 */
public abstract class ConfirmDorleTixBinding extends ViewDataBinding {
    public final android.widget.TextView benefitCost;

    public final androidx.recyclerview.widget.RecyclerView closeList;

    public final android.widget.TextView resultCost;

    public final android.view.View sectionDivider;

    public final androidx.recyclerview.widget.RecyclerView serviceList;

    public final android.widget.TextView totalCost;

    /**
     * The six view arguments are assigned by position, so their order must match the order in
     * which the subclass casts its binding slots.
     */
    protected ConfirmDorleTixBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView benefitCost
            , androidx.recyclerview.widget.RecyclerView closeList
            , android.widget.TextView resultCost
            , android.view.View sectionDivider
            , androidx.recyclerview.widget.RecyclerView serviceList
            , android.widget.TextView totalCost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitCost = benefitCost;
        this.closeList = closeList;
        this.resultCost = resultCost;
        this.sectionDivider = sectionDivider;
        this.serviceList = serviceList;
        this.totalCost = totalCost;
    }

    public static ConfirmDorleTixBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil when the caller supplies
        // none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDorleTixBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class mapped to
        // fragment_confirm_smart_call_pick.
        return (ConfirmDorleTixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_smart_call_pick, root, attachToRoot, component);
    }
}
