/*
 * Typed view holder for the fragment_spam_ars_setting layout: five check boxes, a button, a
 * RecyclerView and a text view, each exposed as a final field. The static inflate methods hand the
 * layout id to the data binding runtime, which inflates the views and returns the generated
 * subclass, so callers get the fields filled without looking views up by id. The fields are set
 * once in the constructor and never change.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_spam_ars_setting.
 */
public abstract class SpamArsSettingBinding extends ViewDataBinding {
    public final android.widget.CheckBox box030;

    public final android.widget.CheckBox box050;

    public final android.widget.CheckBox box060;

    public final android.widget.CheckBox box070;

    public final android.widget.CheckBox box080;

    public final android.widget.Button changeButton;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final android.widget.TextView noDataText;

    protected SpamArsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckBox box030
            , android.widget.CheckBox box050
            , android.widget.CheckBox box060
            , android.widget.CheckBox box070
            , android.widget.CheckBox box080
            , android.widget.Button changeButton
            , androidx.recyclerview.widget.RecyclerView listView
            , android.widget.TextView noDataText) {
        // _localFieldCount is the number of observable fields the binding tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.box030 = box030;
        this.box050 = box050;
        this.box060 = box060;
        this.box070 = box070;
        this.box080 = box080;
        this.changeButton = changeButton;
        this.listView = listView;
        this.noDataText = noDataText;
    }

    public static SpamArsSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SpamArsSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (SpamArsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spam_ars_setting, root, attachToRoot, component);
    }
}
