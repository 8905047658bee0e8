package callblock;

import android.view.View;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.callBlock.BlockNumberAdapter;

/**
 * Captures the DTO and its row position at bind time and asks for its removal on click.
 */
public final class RemoveBlockNumberClickListener implements View.OnClickListener {
    public final BlockNumberAdapter adapter;
    public final BlockNumberDto blockNumber;
    public final int position;

    public RemoveBlockNumberClickListener(BlockNumberAdapter adapter, BlockNumberDto blockNumber, int position) {
        this.adapter = adapter;
        this.blockNumber = blockNumber;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BlockNumberAdapter.callRemoveBlockNumber(this.adapter, this.blockNumber, this.position, view);
    }
}
