/*
 * Dialog button listener that ignores the button pressed and, through
 * ServiceGuidePresenter.dismissGuideDialog, dismisses the dialog shown by showNotFound.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

public final class ServiceGuideRetryListener implements DialogInterface.OnClickListener {
    public final ServiceGuideView view;

    public ServiceGuideRetryListener(ServiceGuideView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ServiceGuidePresenter.dismissGuideDialog(this.view, dialog, which);
    }
}
