/*
 * Abstract data binding for a layout with a join header. Its constructor receives the layout's
 * views and keeps the header layout, title text, close button and message text as public final
 * fields, set once after the base binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_smart_call_pick: the join header with the selected-service count, the
 * price message and the setting button.
 */
public abstract class ActivitySmartCallPickBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;

    public final TextView titleText;

    public final Button closeButton;

    public final TextView messageText;

    /**
     * Subclasses pass the views found in the inflated layout. Each stored field keeps the
     * reference given here for the whole life of the binding.
     */
    protected ActivitySmartCallPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconDetail, ConstraintLayout headerLayout, TextView nextButton,
            FrameLayout serviceContainer, TextView titleText, Button closeButton,
            View toolbar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.messageText = messageText;
    }
}
