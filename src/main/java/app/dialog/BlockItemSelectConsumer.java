package app.dialog;

import com.evdeto.vas.ui.dialog.BlockContentsDialog;
import com.evdeto.vas.ui.service.view.ListItem;

import io.reactivex.functions.Consumer;

/**
 * Row taps of BlockContentsDialog's list: the tapped item becomes the selection.
 */
public final class BlockItemSelectConsumer implements Consumer<ListItem> {
    public final BlockContentsDialog dialog;

    public BlockItemSelectConsumer(BlockContentsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(ListItem item) {
        BlockContentsDialog.setSelectedItem(this.dialog, item);
    }
}
