/*
 * Exposes the row layout, title text, action image button and two further text views of
 * item_tars_schedule as final fields. They are assigned once by the protected constructor, which a
 * subclass calls after mapping the views. The inflate methods inflate that layout through the data
 * binding library and return the result cast to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for item_tars_schedule: a repeating schedule row. startText and titleText show the dates, endText the times.
 */
public abstract class ScheduleItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView titleText;

    /**
     * No click handling is set here, so callers attach their own.
     */
    public final android.widget.ImageButton actionButton;

    public final android.widget.TextView startText;

    public final android.widget.TextView endText;

    /**
     * A subclass must pass the views in exactly this order, because the three TextView parameters
     * could be swapped without a compile error.
     */
    protected ScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.ImageButton actionButton
            , android.widget.TextView startText
            , android.widget.TextView endText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.startText = startText;
        this.endText = endText;
    }

    public static ScheduleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tars_schedule, root, attachToRoot, component);
    }
}
