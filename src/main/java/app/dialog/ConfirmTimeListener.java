/*
 * Listener on the confirm button of TimeSetDialog; each click calls TimeSetDialog.onConfirmClick
 * with the captured dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class ConfirmTimeListener implements View.OnClickListener {
    public final /* synthetic */ TimeSetDialog f$0;

    public /* synthetic */ ConfirmTimeListener(TimeSetDialog timeSetDialog) {
        this.f$0 = timeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSetDialog.onConfirmClick(this.f$0, view);
    }
}
