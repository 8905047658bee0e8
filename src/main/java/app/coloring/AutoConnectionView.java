/*
 * Inflates the auto connection card and, on each bind, shows the item's mobile number run through
 * the shared phone-number formatter. The text view is looked up once at construction and rewritten
 * on every bind, so a recycled holder never keeps the previous item's number.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdeto.vas.ui.main.MyListFragment;
import com.galtanor.vas.R;

import app.format.AlveNixTextUtils;
import app.service.AutoConnectionItem;

/**
 * Home card of auto connection (NA00000278): shows the number calls are connected to.
 */
public class AutoConnectionView extends BaseCardHolder<AutoConnectionItem> {
    private final TextView numberText;
    private final MyListFragment.NavigationListener callback;

    public AutoConnectionView(Context context, ViewGroup parent, MyListFragment.NavigationListener callback) {
        // Passing the parent with attachToRoot false gives the layout its parent's layout params
        // while leaving the RecyclerView to attach the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_my_auto_connection, parent, false));
        this.callback = callback;
        numberText = itemView.findViewById(R.id.auto_connection_number);
    }

    @Override
    public void bind(AutoConnectionItem item) {
        // The base holder's binding runs first; only the number text is set here.
        super.bind(item);
        numberText.setText(AlveNixTextUtils.formatPhoneNumber(item.mobileNumber));
    }
}
