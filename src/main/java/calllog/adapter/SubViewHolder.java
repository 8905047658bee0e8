/*
 * Holds a sub row's three tappable areas for call, message and delete. They are found once by id,
 * so each bind only attaches new click listeners.
 */
package calllog.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.view.BaseViewHolder;

public class SubViewHolder extends BaseViewHolder {

    public final RelativeLayout callLayout;
    public final RelativeLayout messageLayout;
    public final RelativeLayout deleteLayout;

    public SubViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_call_log_list_sub);

        // Each cast assumes the id resolves to a RelativeLayout in this layout.
        callLayout = (RelativeLayout) itemView.findViewById(R.id.call_layout);
        messageLayout = (RelativeLayout) itemView.findViewById(R.id.message_layout);
        deleteLayout = (RelativeLayout) itemView.findViewById(R.id.delete_layout);
    }
}
