/*
 * Keeps the one dialog given at construction and hands it, together with the clicked view, to the
 * dialog's static confirm handler on every click.
 */
package app.dialog;

import android.view.View;

import com.evdeto.vas.ui.dialog.BlockContentsDialog;

/**
 * The confirm button of BlockContentsDialog: BlockContentsDialog.handleConfirmClick.
 */
public final class BlockConfirmClickListener implements View.OnClickListener {
    public final BlockContentsDialog dialog;

    public BlockConfirmClickListener(BlockContentsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BlockContentsDialog.handleConfirmClick(this.dialog, view);
    }
}
