/*
 * Listener on the to_up button of TimeSetDialog; each click calls onDecrementToClick, which steps
 * toPicker down one and wraps below the minimum.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class DecrementToPickerListener implements View.OnClickListener {
    public final /* synthetic */ TimeSetDialog f$0;

    public /* synthetic */ DecrementToPickerListener(TimeSetDialog timeSetDialog) {
        this.f$0 = timeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSetDialog.onDecrementToClick(this.f$0, view);
    }
}
