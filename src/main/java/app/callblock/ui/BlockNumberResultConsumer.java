/*
 * View action for a failed delete: it casts the view to MessageView and has the presenter show its
 * fail message there.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

public final class BlockNumberResultConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberResultConsumer(BlockNumberPresenter p) {
        this.presenter = p;
    }

    @Override
    public final void accept(Object o) {
        BlockNumberPresenter.onRequestFail(presenter, (MessageView) o);
    }
}
