/*
 * Shows a count on a card: how many entries of the bound ContentListItem lie within one day of
 * DateUtil.endOfDay(), or 0 when the list is null or empty.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.service.ContentListItem;
import app.util.DateUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.GetCallListDto;

import java.util.List;
import java.util.Locale;

public class JalteVanViewHolder extends BaseCardHolder<ContentListItem> {
    private final TextView countText;

    public JalteVanViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_jaltevan, parent, false));
        countText = itemView.findViewById(R.id.jaltevan_count);
    }

    @Override
    public void bind(ContentListItem entity) {
        super.bind(entity);
        List<GetCallListDto.Content> items = entity.contents;
        int n = items != null ? items.size() : 0;
        if (n > 0) {
            long now = DateUtil.endOfDay();
            int count = 0;
            // Count only the entries that fall within the same day
            for (GetCallListDto.Content item : items) {
                // Integer division by 86,400,000 ms truncates, so a gap under one whole day yields
                // 0 and is counted. For example, a 15-hour gap gives 0 while a 39-hour gap gives
                // 1.
                long difference = (now - item.createDate) / (60*60*24*1000);
                count += (difference == 0) ? 1 : 0;
            }
            n = count;
        }
        countText.setText(String.format(Locale.KOREA, "%d", n));
    }
}
