/*
 * Click listener that holds an adapter, a block number and its position, and forwards them to
 * BlacklistNumberAdapter.handleDeleteClick.
 */
package app.blocking;

import android.view.View;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;

public final class BlockNumberIndexedClickListener implements View.OnClickListener {
    public final BlacklistNumberAdapter adapter;
    public final BlockNumberDto blockNumber;
    public final int position;

    public BlockNumberIndexedClickListener(BlacklistNumberAdapter blockNumberAdapter, BlockNumberDto blockNumberDto, int i) {
        this.adapter = blockNumberAdapter;
        this.blockNumber = blockNumberDto;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BlacklistNumberAdapter.handleDeleteClick(this.adapter, this.blockNumber, this.position, view);
    }
}
