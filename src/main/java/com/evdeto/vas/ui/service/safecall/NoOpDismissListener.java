/*
 * Stateless shared listener for the SMS confirmation's cancel button. Its click goes through
 * LogViewHolder.ignoreDismiss to an empty method.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {

    public static final NoOpDismissListener INSTANCE =
            new NoOpDismissListener();

    private NoOpDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallLogAdapter.LogViewHolder.ignoreDismiss(dialog, which);
    }
}
