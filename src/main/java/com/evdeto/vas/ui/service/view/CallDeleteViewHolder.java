/*
 * Wraps the item_call_log_list_sub row and keeps its call and delete layouts for
 * CallLogAdapter.bindItem to attach clicks, hiding the message layout so only those two show.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;

public class CallDeleteViewHolder extends LayoutHolder {

    public final RelativeLayout callLayout;
    public final RelativeLayout deleteLayout;

    public CallDeleteViewHolder(final ViewGroup parent) {

        super(parent, R.layout.item_call_log_list_sub);

        callLayout = itemView.findViewById(R.id.call_layout);
        deleteLayout = itemView.findViewById(R.id.delete_layout);

        itemView.findViewById(R.id.message_layout).setVisibility(View.GONE);

    }

}
