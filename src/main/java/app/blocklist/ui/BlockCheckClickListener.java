/*
 * Captures an adapter and a row position at bind time. When that row's radio button is clicked, it
 * calls BlockContentAdapter.onCheckClick with both and the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

public final class BlockCheckClickListener implements View.OnClickListener {
    public final BlockContentAdapter adapter;
    public final int position;

    public BlockCheckClickListener(BlockContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BlockContentAdapter.onCheckClick(adapter, position, view);
    }
}
