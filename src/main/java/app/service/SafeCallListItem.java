/*
 * Holds the list of safe-call numbers from the server reply for one service row and builds the row
 * view with the service code. The list is final and refilled in place by bind. equals and hashCode
 * compare its contents, so items differing only in their numbers are unequal.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.SafeCallViewHolder;
import app.coloring.ServiceViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;
import com.evdeto.vas.ui.main.MyListFragment;

import java.util.ArrayList;
import java.util.List;

public class SafeCallListItem extends ServiceBase<SafeCallInfoDto> {

    public final List<NumberInfoDto> numbers;

    public SafeCallListItem(ServiceDto dto) {
        super(dto);
        numbers = new ArrayList<>();
    }

    @Override
    public void bind(CommonResultDto<SafeCallInfoDto> data) {

        // Only a null reply keeps the old numbers, whereas a null payload below clears them.
        if (data == null) {
            Logger.logWarning("T-VAS", "SafeCallListDto is null");
            return;
        }

        // Clearing before the payload is checked means a reply with no payload or no infoList
        // leaves the list empty rather than stale.
        numbers.clear();

        SafeCallInfoDto dto = data.data;
        if (dto != null && dto.infoList != null) numbers.addAll(dto.infoList);
    }

    @Override
    public ServiceViewHolder createViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener listener) {
        // The row view also receives naCode, the service code set when the item was built.
        return new SafeCallViewHolder(context, parent, naCode, listener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (numbers != null ? numbers.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SafeCallListItem)) return false;
        if (!super.equals(o)) return false;

        SafeCallListItem that = (SafeCallListItem) o;

        return numbers != null ? numbers.equals(that.numbers) : that.numbers == null;
    }
}
