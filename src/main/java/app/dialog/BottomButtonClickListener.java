/*
 * Click listener that forwards each click to UnSubscribeServiceDialog.onBottomButtonClick, passing
 * along the owning dialog held in the final owner field.
 */
package app.dialog;

import android.view.View;

public final class BottomButtonClickListener implements View.OnClickListener {
    public final UnSubscribeServiceDialog owner;

    public BottomButtonClickListener(UnSubscribeServiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        UnSubscribeServiceDialog.onBottomButtonClick(owner, view);
    }
}
