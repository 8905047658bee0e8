package app.dialog;

import android.view.View;

/**
 * Forwards clicks to UnSubscribeServiceDialog.onCloseButtonClick, passing the owning dialog and
 * the clicked view.
 */
public final class UnSubscribeCloseClickListener implements View.OnClickListener {
    public final UnSubscribeServiceDialog owner;

    public UnSubscribeCloseClickListener(UnSubscribeServiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        UnSubscribeServiceDialog.onCloseButtonClick(owner, view);
    }
}
