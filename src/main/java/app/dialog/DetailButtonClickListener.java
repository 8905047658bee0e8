/*
 * Click listener that passes each click, with its owning MainServiceDialog, to that dialog's
 * static onDetailButtonClick handler.
 */
package app.dialog;

import android.view.View;

public final class DetailButtonClickListener implements View.OnClickListener {
    public final MainServiceDialog owner;

    public DetailButtonClickListener(MainServiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MainServiceDialog.onDetailButtonClick(owner, view);
    }
}
