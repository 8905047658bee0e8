/*
 * Row holder for a section header in the search result list. It inflates the header layout and
 * keeps its title, count text, show-all button and top divider line for the adapter to fill;
 * addSection puts the section's match count in the header's number.
 */
package app.calllog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

public class TitleViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView searchCountView;
    public final Button showAllButton;
    public final View topLine;

    public TitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_title_search_list);

        titleView = itemView.findViewById(R.id.title);
        searchCountView = itemView.findViewById(R.id.search_count);
        showAllButton = itemView.findViewById(R.id.show_all);
        topLine = itemView.findViewById(R.id.top_line);
    }
}
