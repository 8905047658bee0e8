/*
 * Forwards a click to TtsPreviewDialog.onCloseClick with the clicked view; the dialog is fixed at
 * construction.
 */
package listeners;

import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;

/**
 * The close button of the TTS preview dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final TtsPreviewDialog dialog;

    public CloseClickListener(TtsPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClick(v);
    }
}
