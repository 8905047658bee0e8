/*
 * Click listener that keeps one ActionDialog and forwards each click, with its view, to
 * ActionDialog.onCloseButtonClick on that dialog.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class SecondActionClickListener implements View.OnClickListener {
    public final /* synthetic */ ActionDialog f$0;

    public /* synthetic */ SecondActionClickListener(ActionDialog actionDialog) {
        this.f$0 = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        ActionDialog.onCloseButtonClick(this.f$0, view);
    }
}
