/*
 * Listener on the popup image in MainEventDialog; each tap calls onEventContentClick, which acts
 * only when the popup has a target page.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class EventContentListener implements View.OnClickListener {
    public final /* synthetic */ MainEventDialog f$0;

    public /* synthetic */ EventContentListener(MainEventDialog mainEventDialog) {
        this.f$0 = mainEventDialog;
    }

    @Override
    public final void onClick(View view) {
        MainEventDialog.onEventContentClick(this.f$0, view);
    }
}
