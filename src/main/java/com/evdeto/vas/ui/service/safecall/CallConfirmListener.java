/*
 * Carries one row's holder, context and log into a dialog button callback. Each click hands them,
 * with the dialog and button, to LogViewHolder.onCallConfirm, which dials the log's calling number
 * directly. The adapter builds one per call confirmation.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.Context;
import android.content.DialogInterface;

import com.evdeto.vas.model.remote.dto.safecall.LogDto;

public final class CallConfirmListener implements DialogInterface.OnClickListener {

    public final CallLogAdapter.LogViewHolder holder;
    public final Context context;
    public final LogDto dto;

    public CallConfirmListener(final CallLogAdapter.LogViewHolder holder,
                                final Context context,
                                final LogDto dto) {
        this.holder = holder;
        this.context = context;
        this.dto = dto;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallLogAdapter.LogViewHolder.onCallConfirm(holder, context, dto, dialog, which);
    }
}
