/*
 * Click listener that passes each click, with its owning MainServiceDialog, to that dialog's
 * static onNotAgainHolderClick handler.
 */
package app.dialog;

import android.view.View;

public final class NotAgainHolderClickListener implements View.OnClickListener {
    public final MainServiceDialog owner;

    public NotAgainHolderClickListener(MainServiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MainServiceDialog.onNotAgainHolderClick(owner, view);
    }
}
