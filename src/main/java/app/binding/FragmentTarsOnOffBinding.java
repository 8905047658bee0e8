/*
 * Typed holder for fragment_tars_on_off: the ARS and timeline entry views, the number text, the
 * on/off CompoundButton and the included join-date header binding. A subclass passes these in
 * through the protected constructor. The inflate methods create the layout and cast the result.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_tars_on_off: the joined-date header, the on/off toggle and the ARS, timeline and history entries.
 */
public abstract class FragmentTarsOnOffBinding extends ViewDataBinding {
    public final android.view.View arsButton;

    /**
     * A nested JoinDateBinding from an include rather than a view, so its title is reached as
     * header.title.
     */
    public final JoinDateBinding header;

    public final android.widget.TextView numberText;

    public final android.view.View timelineButton;

    /**
     * Typed as CompoundButton, which covers any checkable widget, so isChecked and
     * setOnCheckedChangeListener work whatever switch type the layout uses.
     */
    public final android.widget.CompoundButton toggle;

    protected FragmentTarsOnOffBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View arsButton
            , JoinDateBinding header
            , android.widget.TextView numberText
            , android.view.View timelineButton
            , android.widget.CompoundButton toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arsButton = arsButton;
        this.header = header;
        this.numberText = numberText;
        this.timelineButton = timelineButton;
        this.toggle = toggle;
    }

    public static FragmentTarsOnOffBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTarsOnOffBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentTarsOnOffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_on_off, root, attachToRoot, component);
    }
}
