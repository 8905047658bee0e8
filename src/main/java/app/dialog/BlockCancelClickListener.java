/*
 * Keeps the one dialog given at construction and hands it, together with the clicked view, to the
 * dialog's static cancel handler on every click.
 */
package app.dialog;

import android.view.View;

import com.evdeto.vas.ui.dialog.BlockContentsDialog;

/**
 * The cancel button of BlockContentsDialog: BlockContentsDialog.handleCancelClick.
 */
public final class BlockCancelClickListener implements View.OnClickListener {
    public final BlockContentsDialog dialog;

    public BlockCancelClickListener(BlockContentsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BlockContentsDialog.handleCancelClick(this.dialog, view);
    }
}
