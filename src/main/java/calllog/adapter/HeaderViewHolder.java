/*
 * Holds the day-header row view. Its date TextView is looked up once at creation, so binding only
 * has to set text.
 */
package calllog.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder {
    public final TextView dateText;

    public HeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_call_log_list_header);

        this.dateText = (TextView) itemView.findViewById(R.id.header_date);
    }
}
