/*
 * Binds the call-block history card: it shows how many blocked-call records fall on the current
 * day and logs an analytics event when the card is clicked.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockHistoryDto;

import analytics.Analytics;
import app.service.CallBlockHistoryItem;
import app.util.DateUtil;

import java.util.Locale;

public class RejectBlacklistViewHolder extends BaseCardHolder<CallBlockHistoryItem> {
    private final TextView countView;

    public RejectBlacklistViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_reject_blacklist, parent, false));
        countView = itemView.findViewById(R.id.reject_blacklist_count);
        itemView.setOnClickListener(ViewClickListener.instance);
    }

    public static void onRejectBlacklistClick(View view) {
        trackRejectBlacklistClick(view);
    }

    private static void trackRejectBlacklistClick(View view) {
        Analytics.getInstance().logEvent("view_item", "item_name", "개별통화수신거부_수신거부내역");
    }

    @Override
    public void onResult(CallBlockHistoryItem result) {
        super.onResult(result);

        // The count stays 0 when the history is null or empty, so the card then shows "0".
        int blacklistCountToday = 0;
        if (result.blockHistory != null
                && result.blockHistory.size() > 0) {
            long todayEnd = DateUtil.endOfDay();
            for (BlockHistoryDto historyDto : result.blockHistory) {
                // This gives whole days between the end of today and the record time, truncated. A
                // gap of 3,600,000 ms gives 0 and is counted; a gap of 90,000,000 ms gives 1 and
                // is not.
                long elapsedDays = (todayEnd - historyDto.createDate) / (1000 * 60 * 60 * 24);
                if (elapsedDays == 0) {
                    blacklistCountToday++;
                }
            }
        }
        // The "%s" format turns the int count into its decimal text.
        countView.setText(String.format(Locale.KOREA, "%s", blacklistCountToday));
    }
}
