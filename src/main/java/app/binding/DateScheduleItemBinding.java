/*
 * Typed holder for the seven views of one item_tars_date_schedule row: the start and end date and
 * time texts, dateTilde, the modify button and the root ConstraintLayout. A subclass resolves the
 * views and passes them to the protected constructor. The static inflate methods build the row and
 * cast the result to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for item_tars_date_schedule: a one-time schedule row.
 */
public abstract class DateScheduleItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView dateTilde;

    public final android.widget.TextView endDate;

    public final android.widget.TextView endTime;

    public final android.widget.ImageButton scheduleModifyButton;

    public final android.widget.TextView startDate;

    public final android.widget.TextView startTime;

    /**
     * Each view argument is stored in a final field, so the references stay fixed for the
     * binding's life, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected DateScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView dateTilde
            , android.widget.TextView endDate
            , android.widget.TextView endTime
            , android.widget.ImageButton scheduleModifyButton
            , android.widget.TextView startDate
            , android.widget.TextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dateTilde = dateTilde;
        this.endDate = endDate;
        this.endTime = endTime;
        this.scheduleModifyButton = scheduleModifyButton;
        this.startDate = startDate;
        this.startTime = startTime;
    }

    /**
     * Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
     * none was set.
     */
    public static DateScheduleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DateScheduleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout's binding class extends this one. attachToRoot follows
        // LayoutInflater, so the row is added to root when it is true.
        return (DateScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tars_date_schedule, root, attachToRoot, component);
    }
}
