package com.evdeto.vas.ui.service.ralvarel;

import android.content.DialogInterface;

/**
 * Dialog button listener. It forwards the held view, the dialog and the pressed button index to
 * GreetingEditPresenter.dismissDialog.
 */
public final class PresenterClickListener implements DialogInterface.OnClickListener {
    public final ArsSetupView presenter;

    public PresenterClickListener(ArsSetupView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GreetingEditPresenter.dismissDialog(this.presenter, dialog, which);
    }
}
