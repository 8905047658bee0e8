/*
 * Shows up to three safe-call numbers, each in its own slot with a name, the formatted number and
 * a copy button. bind picks which slots are visible from the number count and naCode, then fills
 * the name and number text for each number. The copy buttons read back whatever text that fill
 * left in numberViews. Touches on the slot groups log an analytics event without consuming the
 * touch.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.Analytics;

import app.service.SafeCallListItem;
import app.util.ClipboardUtil;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.main.MyListFragment;

public class SafeCallViewHolder extends BaseCardHolder<SafeCallListItem> {
    private final ViewGroup slot1Group;
    private final ViewGroup slot2Group;
    private final ViewGroup slot3Group;
    /**
     * Index i in nameViews and numberViews is slot i+1, matching the slot groups; the
     * constructor's lookups keep that order.
     */
    private final TextView[] nameViews = new TextView[3];
    private final TextView[] numberViews = new TextView[3];
    private final String numberPrefix;
    private final int mainColor;
    private final String naCode;
    /**
     * Reused across binds: each bind overwrites the count key in this same Bundle.
     */
    private final Bundle extras = new Bundle();

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Fires only on ACTION_DOWN, so one touch gesture logs once. The label joins the
                // holder's titleText with a setting suffix or a number suffix, chosen by the
                // touched view's id.
                Analytics.getInstance().logViewItemClick(
                        "view_item",
                        "item_name",
                        v.getId() == R.id.setting_button
                            ? String.format("%s_설정", titleText)
                            : String.format("%s_안심번호", titleText));
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            return false;
        }
    };

    public SafeCallViewHolder(Context context, ViewGroup parent, String naCode, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_safe_call, parent, false));
        this.naCode = naCode;
        numberPrefix = context.getString(R.string.service_safecall_number_prefix);
        // The prefix and colour are read once here and reused by every bind.
        mainColor = context.getResources().getColor(R.color.font_main);
        slot1Group = itemView.findViewById(R.id.safecall_viewgroup_1);
        slot2Group = itemView.findViewById(R.id.safecall_viewgroup_2);
        slot3Group = itemView.findViewById(R.id.safecall_viewgroup_3);
        slot1Group.setOnTouchListener(touchListener);
        slot2Group.setOnTouchListener(touchListener);
        slot3Group.setOnTouchListener(touchListener);
        nameViews[0] = itemView.findViewById(R.id.safecall_name_1);
        nameViews[1] = itemView.findViewById(R.id.safecall_name_2);
        nameViews[2] = itemView.findViewById(R.id.safecall_name_3);
        numberViews[0] = itemView.findViewById(R.id.safecall_number_1);
        numberViews[1] = itemView.findViewById(R.id.safecall_number_2);
        numberViews[2] = itemView.findViewById(R.id.safecall_number_3);
        // Each button copies the text shown in its own slot, so what is copied is the formatted
        // number with its prefix, not the raw number.
        itemView.findViewById(R.id.safecall_button_1).setOnClickListener(
                view -> copyFirstNumber(context, view)
        );
        itemView.findViewById(R.id.safecall_button_2).setOnClickListener(
                view -> copySecondNumber(context, view)
        );
        itemView.findViewById(R.id.safecall_button_3).setOnClickListener(
                view -> copyThirdNumber(context, view)
        );
    }

    private void copyFirstNumber(Context context, View view) {
        ClipboardUtil.copyTextWithMessage(context, numberViews[0].getText().toString(), context.getString(R.string.safe_call_copy_number));
    }

    private void copySecondNumber(Context context, View view) {
        ClipboardUtil.copyTextWithMessage(context, numberViews[1].getText().toString(), context.getString(R.string.safe_call_copy_number));
    }

    private void copyThirdNumber(Context context, View view) {
        ClipboardUtil.copyTextWithMessage(context, numberViews[2].getText().toString(), context.getString(R.string.safe_call_copy_number));
    }

    @Override
    public void bind(SafeCallListItem item) {
        super.bind(item);
        // The loop below indexes the three-entry view arrays, so it relies on numbers holding at
        // most three items.
        int n = item.numbers.size();
        extras.putInt("KEY_SAFE_CALL_N_NUMBERS", n);
        // This service code only ever shows the first slot
        if ("NA00004805".equals(naCode)) {
            // Visible only when at least one number exists. The loop below still writes text into
            // the hidden second and third slots when there are more numbers.
            slot1Group.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
            slot2Group.setVisibility(View.GONE);
            slot3Group.setVisibility(View.GONE);
        }
        else if (n == 3) {
            slot1Group.setVisibility(View.VISIBLE);
            slot2Group.setVisibility(View.VISIBLE);
            slot3Group.setVisibility(View.VISIBLE);
        }
        else if (n == 2) {
            slot1Group.setVisibility(View.VISIBLE);
            slot2Group.setVisibility(View.VISIBLE);
            slot3Group.setVisibility(View.GONE);
        }
        else if (n == 1 || n == 0) {
            slot1Group.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
            slot2Group.setVisibility(View.GONE);
            slot3Group.setVisibility(View.GONE);
        }
        // For example, "12345678" becomes prefix-1234-5678. A number shorter than four characters
        // makes substring throw, so the catch falls back to prefix-number and logs a warning.
        for (int i = 0; i < n; i++) {
            NumberInfoDto dto = item.numbers.get(i);
            String formattedNumber;
            try {
                formattedNumber = numberPrefix + "-" + dto.number.substring(0, 4) + "-" + dto.number.substring(4);
            } catch (Exception ex) {
                formattedNumber = numberPrefix + "-" + dto.number;
                Logger.logWarning("T-VAS", "안심콜 에러: " + ex.toString());
            }
            nameViews[i].setText(R.string.my_service_safe_number);
            numberViews[i].setTextColor(mainColor);
            numberViews[i].setText(formattedNumber);
        }
    }
}
