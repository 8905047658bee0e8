/*
 * Listener on the from_up button of TimeSetDialog; each click calls onDecrementFromClick, which
 * steps fromPicker down one and wraps to its maximum.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class DecrementFromPickerListener implements View.OnClickListener {
    public final /* synthetic */ TimeSetDialog f$0;

    public /* synthetic */ DecrementFromPickerListener(TimeSetDialog timeSetDialog) {
        this.f$0 = timeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSetDialog.onDecrementFromClick(this.f$0, view);
    }
}
