/*
 * Wraps item_call_log_list_sub and exposes its call, message and delete layouts for
 * CallLogAdapter.bindItem; unlike CallDeleteViewHolder, it leaves the message layout's visibility
 * as inflated.
 */
package com.evdeto.vas.ui.service.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;

public class CallMessageDeleteViewHolder extends LayoutHolder {

    public final RelativeLayout callLayout;
    public final RelativeLayout messageLayout;
    public final RelativeLayout deleteLayout;

    public CallMessageDeleteViewHolder(final ViewGroup parent) {

        super(parent, R.layout.item_call_log_list_sub);

        callLayout = itemView.findViewById(R.id.call_layout);
        messageLayout = itemView.findViewById(R.id.message_layout);
        deleteLayout = itemView.findViewById(R.id.delete_layout);

    }

}
