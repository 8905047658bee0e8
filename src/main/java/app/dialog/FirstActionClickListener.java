/*
 * Click listener that keeps one ActionDialog and forwards each click, with its view, to
 * ActionDialog.onActionButtonClick on that dialog.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class FirstActionClickListener implements View.OnClickListener {
    public final /* synthetic */ ActionDialog f$0;

    public /* synthetic */ FirstActionClickListener(ActionDialog actionDialog) {
        this.f$0 = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        ActionDialog.onActionButtonClick(this.f$0, view);
    }
}
