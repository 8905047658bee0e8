/*
 * View holder for one call log row: it inflates item_call_history_list and assigns each view field
 * that BaseContactViewHolder and the adapters write to.
 */
package app.calllog;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtanor.vas.R;

public class CallLogViewHolder extends BaseContactViewHolder {

    public CallLogViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_call_history_list);

        // These lookups must all find their views, since bindContact and the adapters use the
        // fields without null checks.
        clickableLayout = itemView.findViewById(R.id.clickable_layout);

        numberText = itemView.findViewById(R.id.call_log_number);
        nameText = itemView.findViewById(R.id.call_log_name);
        timeText = itemView.findViewById(R.id.time);
        checkBox = itemView.findViewById(R.id.contact_checkbox);
        photoView = itemView.findViewById(R.id.contact_image);

        ImageView imageView = photoView.findViewById(R.id.block_image);
    }
}
