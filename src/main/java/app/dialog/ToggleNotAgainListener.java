/*
 * Listener on the "not again" label in MainEventDialog; each tap calls onToggleNotAgainClick,
 * which flips the check box.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class ToggleNotAgainListener implements View.OnClickListener {
    public final /* synthetic */ MainEventDialog f$0;

    public /* synthetic */ ToggleNotAgainListener(MainEventDialog mainEventDialog) {
        this.f$0 = mainEventDialog;
    }

    @Override
    public final void onClick(View view) {
        MainEventDialog.onToggleNotAgainClick(this.f$0, view);
    }
}
