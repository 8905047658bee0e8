/*
 * Click listener set on the close button in MainEventDialog.onCreateView; each click calls
 * MainEventDialog.onCloseClick with the captured dialog and view.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class CloseEventListener implements View.OnClickListener {
    public final /* synthetic */ MainEventDialog f$0;

    public /* synthetic */ CloseEventListener(MainEventDialog mainEventDialog) {
        this.f$0 = mainEventDialog;
    }

    @Override
    public final void onClick(View view) {
        MainEventDialog.onCloseClick(this.f$0, view);
    }
}
