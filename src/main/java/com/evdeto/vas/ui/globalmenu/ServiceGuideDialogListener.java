/*
 * Dialog button listener that ignores which button was pressed and, through
 * ServiceGuidePresenter.closeGuideDialog, dismisses the dialog on its ServiceGuideView.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

public final class ServiceGuideDialogListener implements DialogInterface.OnClickListener {
    public final ServiceGuideView view;

    public ServiceGuideDialogListener(ServiceGuideView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ServiceGuidePresenter.closeGuideDialog(this.view, dialog, which);
    }
}
