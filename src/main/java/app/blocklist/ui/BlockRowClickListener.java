/*
 * Holds an adapter and the position bound to a row. A click anywhere on the row calls
 * BlockContentAdapter.onRowClick with both and the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

public final class BlockRowClickListener implements View.OnClickListener {
    public final BlockContentAdapter adapter;
    public final int position;

    public BlockRowClickListener(BlockContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BlockContentAdapter.onRowClick(adapter, position, view);
    }
}
