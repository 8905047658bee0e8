/*
 * Stateless shared listener for the call confirmation's cancel button. Its click goes to
 * LogViewHolder.onNoOpConfirm, an empty method.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallLogAdapter.LogViewHolder.onNoOpConfirm(dialog, which);
    }
}
