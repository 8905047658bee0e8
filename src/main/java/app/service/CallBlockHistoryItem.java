/*
 * Keeps a copy of a call-block history list taken from the server reply and shows it with the
 * blacklist row view. The list object is created once and is final, and bind replaces its contents
 * rather than the reference, so anything holding the list sees updates. equals and hashCode
 * compare list contents element by element, so two items match only when their histories match in
 * order.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.RejectBlacklistViewHolder;
import app.coloring.ServiceViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.BlockHistoryDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment;

import java.util.ArrayList;
import java.util.List;

public class CallBlockHistoryItem extends ServiceBase<GetCallBlockHistoryDto> {
    public final List<BlockHistoryDto> blockHistory;

    public CallBlockHistoryItem(ServiceDto dto) {
        super(dto);
        blockHistory = new ArrayList<>();
    }

    @Override
    public void bind(CommonResultDto<GetCallBlockHistoryDto> data) {
        // data itself is dereferenced here, so only a null payload inside it is handled below.
        GetCallBlockHistoryDto dto = data.data;
        // A null payload returns before the clear, so the previous history stays in place.
        if (dto == null) {
            Logger.logWarning("T-VAS", "BlockNumberHistoryListDto is null");
            return;
        }

        blockHistory.clear();
        List<BlockHistoryDto> fromBlockHistory = dto.blockHistoryList;
        // A null list in the payload leaves the history empty after the clear above.
        if (fromBlockHistory != null) {
            blockHistory.addAll(fromBlockHistory);
        }
    }

    @Override
    public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener listener) {
        return new RejectBlacklistViewHolder(context, parent);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (blockHistory != null ? blockHistory.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallBlockHistoryItem)) return false;
        if (!super.equals(o)) return false;

        CallBlockHistoryItem that = (CallBlockHistoryItem) o;

        return blockHistory != null ? blockHistory.equals(that.blockHistory) : that.blockHistory == null;
    }
}
