/*
 * Dialog button listener holding a NoticeView that forwards each click, with the dialog and button
 * index, to NoticePresenter.onDismissClick.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

public final class NoticeDialogListener implements DialogInterface.OnClickListener {
    public final NoticeView view;

    public NoticeDialogListener(NoticeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoticePresenter.onDismissClick(this.view, dialog, which);
    }
}
