/*
 * Service list item that keeps the blocked number prefixes from a spam-block response for
 * SpamBlockNumberView. bind empties the list first, then fills it from the response's entries when
 * both data and a block list are present; otherwise it only logs a debug message, leaving the list
 * empty. equals and hashCode depend on the prefix list alone.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.SpamBlockNumberView;
import app.coloring.ServiceViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import java.util.ArrayList;
import java.util.List;

public class SpamBlockNumberItem extends ServiceBase<GetSpamBlockNumDto> {

    /**
     * Not final, but bind only changes it in place, so it stays non-null unless reassigned from
     * outside.
     */
    public List<String> blockPrefixes = new ArrayList<>();

    public SpamBlockNumberItem(final ServiceDto dto) {
        super(dto);

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Exact class match, and super.equals is not consulted, so only the prefix list decides
        // equality.
        if (null == other || SpamBlockNumberItem.class != other.getClass()) return false;

        SpamBlockNumberItem that = (SpamBlockNumberItem) other;

        if (blockPrefixes != null ? !blockPrefixes.equals(that.blockPrefixes) : that.blockPrefixes != null)
            return false;

        return true;
    }

    @Override
    public void bind(CommonResultDto<GetSpamBlockNumDto> dto) {
        // Cleared before the null checks, so a response without data also wipes earlier prefixes.
        blockPrefixes.clear();

        if (dto.data == null) {
            Logger.logDebug("T-VAS", "스팸ARS 데이터 없음");
            return;
        }

        if (dto.data.blockNumberList == null) {
            Logger.logDebug("T-VAS", "스팸ARS 선택된 번호 없음");
            return;
        }

        // Only 030, 050, 060, 070 and 080 are kept. Other numbers are dropped, and repeats are
        // kept in response order. Entries with no number are skipped.
        for (GetSpamBlockNumDto.BlockNumber blockNumber : dto.data.blockNumberList) {
            if (blockNumber.number == null) continue;
            // For example, entries 060, 1588 and 060 give the list [060, 060].
            switch (blockNumber.number) {
                case "030":
                    blockPrefixes.add("030");
                    break;
                case "050":
                    blockPrefixes.add("050");
                    break;
                case "060":
                    blockPrefixes.add("060");
                    break;
                case "070":
                    blockPrefixes.add("070");
                    break;
                case "080":
                    blockPrefixes.add("080");
                    break;
            }
        }
    }

    @Override
    public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
        return new SpamBlockNumberView(context, parent);
    }

    @Override
    public int hashCode() {
        // Hash of the prefix list alone, matching equals.
        return blockPrefixes != null ? blockPrefixes.hashCode() : 0;
    }
}
