/*
 * Builds the Number Plus II card: the formatted second number, an on or off status label, and a
 * call button that asks the navigation listener for the "NUMBER_PLUS_CALL" destination.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdeto.vas.ui.main.MyListFragment;
import com.galtanor.vas.R;

import app.format.AlveNixTextUtils;
import app.service.NumberPlus2Service;

/**
 * Home card of Number Plus II: the second number, whether it is in use, and a call button that
 * dials through the Number Plus prefix.
 */
public class NumberPlus2View extends BaseCardHolder<NumberPlus2Service> {
    private final TextView numberText;
    private final TextView statusText;
    private final MyListFragment.NavigationListener callback;

    public NumberPlus2View(Context context, ViewGroup parent, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_number_plus2, parent, false));
        this.callback = callback;
        numberText = itemView.findViewById(R.id.number_plus_number);
        statusText = itemView.findViewById(R.id.number_plus_status);
        // The call button's listener is set once here and reads nothing from the bound item, so
        // rebinding a recycled holder needs no new listener.
        itemView.findViewById(R.id.number_plus_call).setOnClickListener(this::onCallClick);
    }

    private void onCallClick(View view) {
        // The destination key is a fixed string and the second argument is null, so every call tap
        // makes the same request whichever service is bound.
        callback.navigate("NUMBER_PLUS_CALL", null);
    }

    @Override
    public void bind(NumberPlus2Service service) {
        super.bind(service);
        numberText.setText(AlveNixTextUtils.formatPhoneNumber(service.multiNo));
        // setText with a resource id picks the string by isActivate: true shows service_use_on and
        // false shows service_use_off.
        statusText.setText(service.isActivate ? R.string.service_use_on : R.string.service_use_off);
    }
}
