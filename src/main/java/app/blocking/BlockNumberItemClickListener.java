/*
 * Click listener holding an adapter and one block number; clicks are forwarded to
 * BlacklistNumberAdapter.handleItemClick.
 */
package app.blocking;

import android.view.View;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;

public final class BlockNumberItemClickListener implements View.OnClickListener {
    public final BlacklistNumberAdapter adapter;
    public final BlockNumberDto blockNumber;

    public BlockNumberItemClickListener(BlacklistNumberAdapter blockNumberAdapter, BlockNumberDto blockNumberDto) {
        this.adapter = blockNumberAdapter;
        this.blockNumber = blockNumberDto;
    }

    @Override
    public final void onClick(View view) {
        BlacklistNumberAdapter.handleItemClick(this.adapter, this.blockNumber, view);
    }
}
