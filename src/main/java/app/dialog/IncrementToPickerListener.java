/*
 * Listener on the to_down button of TimeSetDialog; each click calls onIncrementToClick, which
 * steps toPicker up one and wraps past the maximum.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class IncrementToPickerListener implements View.OnClickListener {
    public final /* synthetic */ TimeSetDialog f$0;

    public /* synthetic */ IncrementToPickerListener(TimeSetDialog timeSetDialog) {
        this.f$0 = timeSetDialog;
    }

    @Override
    public final void onClick(View view) {
        TimeSetDialog.onIncrementToClick(this.f$0, view);
    }
}
