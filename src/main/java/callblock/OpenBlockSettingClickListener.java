/*
 * Click listener that hands the adapter, its BlockNumberDto and the clicked view to
 * BlockNumberAdapter.callOpenBlockSetting.
 */
package callblock;

import android.view.View;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.callBlock.BlockNumberAdapter;

/**
 * Captures the DTO at bind time and opens its block settings on click.
 */
public final class OpenBlockSettingClickListener implements View.OnClickListener {
    public final BlockNumberAdapter adapter;
    /**
     * The field is final, so rebinding the row to other data needs a new listener, or clicks still
     * act on the old DTO.
     */
    public final BlockNumberDto blockNumber;

    public OpenBlockSettingClickListener(BlockNumberAdapter adapter, BlockNumberDto blockNumber) {
        this.adapter = adapter;
        this.blockNumber = blockNumber;
    }

    @Override
    public final void onClick(View view) {
        BlockNumberAdapter.callOpenBlockSetting(this.adapter, this.blockNumber, view);
    }
}
