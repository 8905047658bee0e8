/*
 * Click listener that passes its held AllTtsPreviewDialog and the clicked view to the static
 * onCloseClicked, which takes the dialog as its first argument.
 */
package app.tars.bridge;

import android.view.View;

import com.evdeto.vas.ui.service.tars.AllTtsPreviewDialog;

public final class TarsItemClickListener implements View.OnClickListener {
    public final AllTtsPreviewDialog dialog;

    public TarsItemClickListener(AllTtsPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AllTtsPreviewDialog.onCloseClicked(this.dialog, view);
    }
}
