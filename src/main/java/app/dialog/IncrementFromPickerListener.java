/*
 * Listener on the from_down button of TimeSetDialog; each click calls onIncrementFromClick, which
 * steps fromPicker up one and wraps past the maximum.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class IncrementFromPickerListener implements View.OnClickListener {
    public final /* synthetic */ TimeSetDialog f$0;

    public /* synthetic */ IncrementFromPickerListener(TimeSetDialog timeSetDialog) {
        this.f$0 = timeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSetDialog.onIncrementFromClick(this.f$0, view);
    }
}
