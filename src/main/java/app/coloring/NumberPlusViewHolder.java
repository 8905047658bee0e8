/*
 * Shows a card with a NumberPlusService's formatted multiNo number and a call button. The
 * constructor wires the button to handleCallClick, which asks the NavigationListener for the call
 * target with no extras and logs a click. onCallClicked gives NumberPlusCallClickListener the same
 * path.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.Analytics;

import app.format.AlveNixTextUtils;
import app.service.NumberPlusService;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

public class NumberPlusViewHolder extends BaseCardHolder<NumberPlusService> {
    private final TextView numberText;
    private final MyListFragment.NavigationListener callback;

    public NumberPlusViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_number_plus, parent, false));
        numberText = itemView.findViewById(R.id.number_plus_number);
        this.callback = callback;
        // Wired once here rather than in bind, since the handler uses only the callback and never
        // the bound entity.
        itemView.findViewById(R.id.number_plus_call).setOnClickListener(view -> handleCallClick(view));
    }

    public static void onCallClicked(NumberPlusViewHolder holder, View view) {
        holder.handleCallClick(view);
    }

    private void handleCallClick(View view) {
        callback.navigate("NUMBER_PLUS_CALL", null);
        Analytics.getInstance().logClick("서비스카드","통화_click","서비스카드_넘버플러스");
    }

    @Override
    public void bind(NumberPlusService entity) {
        super.bind(entity);
        numberText.setText(AlveNixTextUtils.formatPhoneNumber(entity.multiNo));
    }
}
