/*
 * Holder for the call-log SUB layout. It exposes the call and message buttons and sets the
 * layout's delete button to GONE, so that button takes no space in the row.
 */
package com.evdeto.vas.ui.service.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtanor.vas.R;

public class CallLogHolder extends LayoutHolder {

    public final RelativeLayout callLayout;
    public final RelativeLayout messageLayout;

    public CallLogHolder(ViewGroup parent) {
        super(parent, R.layout.item_call_log_list_sub);
        callLayout = itemView.findViewById(R.id.call_layout);
        messageLayout = itemView.findViewById(R.id.message_layout);
        View deleteLayout = itemView.findViewById(R.id.delete_layout);
        deleteLayout.setVisibility(View.GONE);
    }

}
