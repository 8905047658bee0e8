/*
 * Dialog button listener holding a NoticeView; each click, whatever the button index, goes to
 * NoticePresenter.dismissView with the view, dialog and index.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

public final class LeaveDialogListener implements DialogInterface.OnClickListener {
    public final NoticeView view;

    public LeaveDialogListener(NoticeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoticePresenter.dismissView(this.view, dialog, which);
    }
}
